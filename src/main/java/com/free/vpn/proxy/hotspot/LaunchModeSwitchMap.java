/*
 * Maps each LaunchMode ordinal to a case number, SIGN_UP 1, CHANGE_ACCOUNT_DATA 2, LOGIN 3 and
 * FORGOT_PASS 4, built once when the class loads.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode;

public abstract class LaunchModeSwitchMap {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$ui$signup$fragments$LaunchMode;

    static {
        int[] mapping = new int[LaunchMode.values().length];
        try {
            // Indexes come from ordinal() at run time, so the table follows the enum's actual
            // order; a constant missing at run time raises NoSuchFieldError, which leaves its slot
            // at 0.
            mapping[LaunchMode.SIGN_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LaunchMode.CHANGE_ACCOUNT_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LaunchMode.LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LaunchMode.FORGOT_PASS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$ui$signup$fragments$LaunchMode = mapping;
    }
}
