/*
 * Function1 adapter that forwards its argument to one of two static ChangeEmailFragment handlers,
 * chosen by the kind fixed at construction: kind 0 handles ChangePhoneEvent values, and any other
 * kind treats the argument as a loading flag.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailFragment;

import kotlin.jvm.functions.Function1;

public final class ChangeEmailCallback implements Function1 {
    public final int kind;
    public final ChangeEmailFragment fragment;

    public ChangeEmailCallback(ChangeEmailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ( this.kind ) {
            case 0:
                return ChangeEmailFragment.handleEvent(this.fragment, (ChangePhoneEvent) obj);
            default:
                // Unboxing here means a null argument throws NullPointerException.
                return ChangeEmailFragment.setLoadingState(this.fragment, ((Boolean) obj).booleanValue());
        }
    }
}
