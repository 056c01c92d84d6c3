package com.free.vpn.proxy.hotspot

/**
 * Percent-encoding of URL parameter bytes (ModeFunction mode 0): letters and digits ([unreserved])
 * and `-._~` ([allowed]) stay as they are; any other byte becomes `%` and two upper-case hex digits.
 */
object PercentEncoding {
    @JvmField
    val unreserved: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    @JvmField
    val allowed: Set<Byte> = "-._~".map { it.code.toByte() }.toSet()

    @JvmStatic
    fun encode(value: Byte): String = "%%%02X".format(value.toInt() and 0xff)
}
