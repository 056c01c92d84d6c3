package com.free.vpn.proxy.hotspot

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.FontScaling
import androidx.compose.ui.unit.TextUnit

/** Compose's [FontScaling] conversions under the names the Java copies call (see [DensityDefaults]). */
object FontScalingDefaults {
    @JvmStatic @JvmName("toDpFromPx")
    fun toDpFromPx(scaling: FontScaling, sp: TextUnit): Dp = with(scaling) { sp.toDp() }

    @JvmStatic @JvmName("toSizeFromDp")
    fun toSizeFromDp(scaling: FontScaling, dp: Dp): TextUnit = with(scaling) { dp.toSp() }
}
