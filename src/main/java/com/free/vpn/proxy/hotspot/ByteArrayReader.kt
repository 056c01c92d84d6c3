package com.free.vpn.proxy.hotspot

object ByteArrayReader {
    /** The eight bytes from offset, most significant first. */
    fun readLong(offset: Int, bytes: ByteArray): Long {
        var result = 0L
        for (i in 0 until 8) {
            result = (result shl 8) or (bytes[offset + i].toLong() and 0xFF)
        }
        return result
    }
}
