/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be posted or executed later.
 */
package com.free.vpn.proxy.hotspot;


import kotlin.jvm.functions.Function0;

public final class DeferredRunnable implements Runnable {
    public final Function0 action;
    public final int mode;

    public DeferredRunnable(Function0 function0, int i) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        // Both branches invoke the action, so mode does not change what run does.
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
