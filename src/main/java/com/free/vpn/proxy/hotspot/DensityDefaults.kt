package com.free.vpn.proxy.hotspot

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

/**
 * Compose's [Density] conversions under the names the Java copies call; Java cannot call the
 * library's own, whose names are mangled for their inline-class types.
 */
object DensityDefaults {
    @JvmStatic @JvmName("roundToIntPx")
    fun roundToIntPx(density: Density, sp: TextUnit): Int = with(density) { sp.roundToPx() }

    @JvmStatic @JvmName("roundFloatToIntPx")
    fun roundFloatToIntPx(density: Density, dp: Dp): Int = with(density) { dp.roundToPx() }

    @JvmStatic @JvmName("toDpFloat")
    fun toDpFloat(density: Density, px: Float): Dp = with(density) { px.toDp() }

    @JvmStatic @JvmName("toPxFromInt")
    fun toPxFromInt(density: Density, px: Int): Dp = with(density) { px.toDp() }

    @JvmStatic @JvmName("toPxSize")
    fun toPxSize(density: Density, size: Size): DpSize = with(density) { size.toDpSize() }

    @JvmStatic @JvmName("toSpFromPx")
    fun toSpFromPx(density: Density, sp: TextUnit): Float = with(density) { sp.toPx() }

    @JvmStatic @JvmName("toSpFloat")
    fun toSpFloat(density: Density, dp: Dp): Float = with(density) { dp.toPx() }

    @JvmStatic
    fun toRectPx(density: Density, rect: DpRect): Rect = with(density) { rect.toRect() }

    @JvmStatic @JvmName("toOffsetPx")
    fun toOffsetPx(density: Density, size: DpSize): Size = with(density) { size.toSize() }

    @JvmStatic @JvmName("toPackedDp")
    fun toPackedDp(density: Density, px: Float): TextUnit = with(density) { px.toSp() }

    @JvmStatic @JvmName("toPackedPx")
    fun toPackedPx(density: Density, px: Int): TextUnit = with(density) { px.toSp() }
}
