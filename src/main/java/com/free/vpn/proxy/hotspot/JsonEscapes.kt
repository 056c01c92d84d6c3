package com.free.vpn.proxy.hotspot

/**
 * How the JSON string writer escapes a char below 93: flags 0 copies it, 1 writes the whole
 * replacement, any other value writes a backslash and that value as a char.
 */
object JsonEscapes {
    @JvmField
    val replacements = arrayOfNulls<String>(93)

    @JvmField
    val flags = ByteArray(93)

    init {
        for (c in 0..0x1f) {
            replacements[c] = "\\u" + Integer.toHexString(c).padStart(4, '0')
            flags[c] = 1
        }
        for ((c, marker) in listOf('"' to '"', '\\' to '\\', '\t' to 't', '\b' to 'b', '\n' to 'n', '\r' to 'r', '\u000c' to 'f')) {
            replacements[c.code] = "\\" + marker
            flags[c.code] = marker.code.toByte()
        }
    }
}
