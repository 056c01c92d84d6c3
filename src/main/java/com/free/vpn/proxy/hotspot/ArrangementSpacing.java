/*
 * Spacing helpers for a Compose vertical arrangement that ignore the arrangement passed in and
 * always report zero.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.layout.Arrangement;

public abstract class ArrangementSpacing {
    public static float getZeroSpacing(Arrangement.Vertical vertical) {
        return 0f;
    }

    public static float getDefaultSpacing(Arrangement.Vertical vertical) {
        return ArrangementSpacing.getZeroSpacing(vertical);
    }
}
