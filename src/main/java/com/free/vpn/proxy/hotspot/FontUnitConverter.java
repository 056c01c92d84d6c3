package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.FontScalingLinear;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

public abstract class FontUnitConverter {
    /**
     * Converts an sp value using only the font scale, with no density. For example, 16 sp at scale
     * 1.5 gives 24.
     */
    public static float spToPx(FontScalingLinear linearFontScaler, long sp) {
        // Any unit other than sp throws IllegalStateException.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(sp),
                TextUnitType.Companion.getSp_UIouoOA())) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        return Dp.constructor_impl(TextUnit.getValue_impl(sp) * linearFontScaler.getFontScale());
    }

    /**
     * This is the inverse: 24 at scale 1.5 gives 16 sp. A scale of 0 yields an infinite or NaN
     * value.
     */
    public static long pxToSp(FontScalingLinear linearFontScaler, float pixels) {
        return TextUnitKt.getSp(pixels / linearFontScaler.getFontScale());
    }

    public static float spToPxDelegate(FontScalingLinear linearFontScaler, long sp) {
        return spToPx(linearFontScaler, sp);
    }

    public static long pxToSpDelegate(FontScalingLinear linearFontScaler, float pixels) {
        return pxToSp(linearFontScaler, pixels);
    }
}
