package com.free.vpn.proxy.hotspot

/**
 * The two lower-case hex digits of each byte value, packed high digit in bits 8..15, as
 * HotspotUtils.writeCrcTableBytes writes them.
 */
object CrcTables {
    private const val DIGITS = "0123456789abcdef"

    @JvmField
    val table = IntArray(256) { (DIGITS[it shr 4].code shl 8) or DIGITS[it and 0xF].code }
}
