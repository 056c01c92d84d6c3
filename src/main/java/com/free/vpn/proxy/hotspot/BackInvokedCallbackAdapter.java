/*
 * Adapts three callback kinds to the platform back-invoked callback, picked by the type tag. Tag 0
 * calls a Material back handler, tag 1 a Kotlin no-argument function, and any other value a
 * Runnable. The target must match its tag or the cast fails.
 */
package com.free.vpn.proxy.hotspot;

import android.window.OnBackInvokedCallback;


import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {

    public final int type;
    public final Object target;

    public BackInvokedCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.type) {
            case 0:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                return;
            case 1:
                ((Function0) this.target).invoke();
                return;
            default:
                ((Runnable) this.target).run();
        }
    }
}
