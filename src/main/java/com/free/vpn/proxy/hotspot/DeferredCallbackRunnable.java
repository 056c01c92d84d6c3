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
        // Kind 0 forwards the argument to the font callback target; every other kind forwards it
        // to the side sheet.
        switch (this.kind){
            default:
                SideSheetBehavior.b((SideSheetBehavior) target, argument);
                return;
            case 0:
                ResourcesCompat.FontCallback.b(
                        (ResourcesCompat.FontCallback) target,argument);
        }
    }
}
