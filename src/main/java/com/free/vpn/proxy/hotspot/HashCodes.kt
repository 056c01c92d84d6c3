package com.free.vpn.proxy.hotspot

/** The steps of a generated hashCode: a running hash folded with the next field. */
object HashCodes {
    /** Adds [value]'s hash (0 for null) to [hash] and multiplies the sum by [multiplier]. */
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
