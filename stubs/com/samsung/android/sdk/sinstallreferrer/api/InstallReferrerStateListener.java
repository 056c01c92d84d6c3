// Stand-in for the Samsung Galaxy Store install referrer SDK's listener (not served); the code calls none of its members.
package com.samsung.android.sdk.sinstallreferrer.api;

public interface InstallReferrerStateListener {
}
