/*
 * Converts between sp text units and pixels using only the linear font scale. The delegate methods
 * forward their arguments unchanged.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.unit.FontScalingLinear;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class FontUnitConverter {
    public static float spToPx(FontScalingLinear linearFontScaler, long sp) {
        if (!InlineValueDefaults.isSp(sp)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        // The value is multiplied by the font scale before it goes through InlineValueDefaults.dp:
        // 14 sp at scale 1.5 gives 21.
        return InlineValueDefaults.dp(InlineValueDefaults.valueOf(sp) * linearFontScaler.getFontScale());
    }

    public static long pxToSp(FontScalingLinear linearFontScaler, float pixels) {
        // Divides by the font scale, the inverse of spToPx: 21 pixels at scale 1.5 gives 14 sp. A
        // scale of 0 produces an infinite or NaN value.
        return TextUnitKt.getSp(pixels / linearFontScaler.getFontScale());
    }

    public static float spToPxDelegate(FontScalingLinear linearFontScaler, long sp) {
        return spToPx(linearFontScaler, sp);
    }

    public static long pxToSpDelegate(FontScalingLinear linearFontScaler, float pixels) {
        return pxToSp(linearFontScaler, pixels);
    }
}
