package com.free.vpn.proxy.hotspot;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredCallbackRunnable implements Runnable {
    public final int argument;
    public final int kind;
    public final Object target;

    public DeferredCallbackRunnable(Object callbackTarget,int argument,int kind){ this.kind=kind;this.target=callbackTarget;this.argument=argument;}

    @Override
    public final void run() {
        // Kind 0 reports the argument to the font callback as the failure reason; every other kind
        // settles the side sheet to the argument as its state.
        switch (this.kind){
            default:
                ((SideSheetBehavior) target).setState(argument);
                return;
            case 0:
                ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(argument);
        }
    }
}
