/*
 * Listener for app referrer state that holds a CompletableDeferred, through which a result can be
 * handed to a waiting coroutine.
 */
package com.free.vpn.proxy.hotspot;

import com.miui.referrer.api.GetAppsReferrerStateListener;

import kotlinx.coroutines.CompletableDeferred;

public final class ReferrerStateListener2 implements GetAppsReferrerStateListener {

    public final CompletableDeferred deferred;

    public ReferrerStateListener2(CompletableDeferred deferred) {
        this.deferred = deferred;
    }
}
