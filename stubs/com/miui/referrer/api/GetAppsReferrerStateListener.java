// Stand-in for the Xiaomi GetApps referrer SDK's listener (not served); the code calls none of its members.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
}
