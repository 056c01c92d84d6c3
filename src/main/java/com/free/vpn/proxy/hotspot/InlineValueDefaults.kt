package com.free.vpn.proxy.hotspot

import androidx.compose.ui.input.pointer.PointerKeyboardModifiers
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Compose's inline-class value members under names the Java copies can call (see [DensityDefaults]):
 * Java cannot call the library's own, whose names are mangled.
 */
object InlineValueDefaults {
    @JvmStatic @JvmName("isSp")
    fun isSp(unit: TextUnit): Boolean = unit.isSp

    @JvmStatic @JvmName("valueOf")
    fun valueOf(unit: TextUnit): Float = unit.value

    @JvmStatic @JvmName("dp")
    fun dp(value: Float): Dp = Dp(value)

    /** Unboxes a boxed [PointerKeyboardModifiers] (read from a `State`) to its packed int. */
    @JvmStatic @JvmName("packed")
    fun packed(modifiers: Any): PointerKeyboardModifiers = modifiers as PointerKeyboardModifiers
}
