package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

public abstract class IntrinsicsHelper {
    /**
     * Ignores its scope argument and always returns false.
     */
    public static boolean getDefaultFlag(IntrinsicMeasureScope intrinsicMeasureScope) {
        return false;
    }
}
