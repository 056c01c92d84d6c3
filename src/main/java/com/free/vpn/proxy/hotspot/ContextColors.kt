package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.Locale

/** Formatting and resource helpers of the app's screens and payment code. */
object ContextColors {
    /** An amount with two decimals and a dot, as the payment server takes it: 3.456f gives "3.46". */
    @JvmStatic
    fun formatAmount(value: Float): String = String.format(Locale.US, "%.2f", value)

    /** The colour of a colour resource in the context's theme. */
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /** The bytes a hex string spells, two digits a byte: "0aff" gives 10, -1. */
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Expected a string of even length" }
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[2 * i], 16)
            val low = Character.digit(hex[2 * i + 1], 16)
            require(high != -1 && low != -1) { "Not a hex digit" }
            (high * 16 + low).toByte()
        }
    }

    /** Launches [block] in the lifecycle scope of [context], an activity (the toolbar's support icon). */
    @JvmStatic
    fun launchWith(context: Context, block: () -> Unit) {
        (context as LifecycleOwner).lifecycleScope.launch { block() }
    }
}
