package com.free.vpn.proxy.hotspot

import java.util.Locale

/** Formatting and resource helpers of the app's screens and payment code. */
object ContextColors {
    /** An amount with two decimals and a dot, as the payment server takes it: 3.456f gives "3.46". */
    @JvmStatic
    fun formatAmount(value: Float): String = String.format(Locale.US, "%.2f", value)
}
