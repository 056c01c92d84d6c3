package com.free.vpn.proxy.hotspot

object TextBuilders {
    /** A builder holding the three labels with the two values between them. */
    @JvmStatic
    fun builderOf(first: String, firstValue: Any?, second: String, secondValue: Any?, third: String): StringBuilder =
        StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third)
}
