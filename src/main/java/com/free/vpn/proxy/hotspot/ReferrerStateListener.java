/*
 * Install referrer state listener that keeps the CompletableDeferred passed in at construction; it
 * declares no listener method of its own.
 */
package com.free.vpn.proxy.hotspot;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener;

import kotlinx.coroutines.CompletableDeferred;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final CompletableDeferred deferred;

    public ReferrerStateListener(CompletableDeferred deferred) {
        this.deferred = deferred;
    }
}
