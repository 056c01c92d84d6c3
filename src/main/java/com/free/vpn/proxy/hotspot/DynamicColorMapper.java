/*
 * Function mapping a DynamicScheme to one of two MaterialDynamicColors values chosen by kind: kind
 * 0 returns P1, any other kind h1.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    public final int kind;

    public DynamicColorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // Any input other than a DynamicScheme throws ClassCastException.
        DynamicScheme s = (DynamicScheme) o;
        switch (kind) {
            case 0:
                return MaterialDynamicColors.P1(s);
            default:
                return MaterialDynamicColors.h1(s);

        }
    }
}
