package com.free.vpn.proxy.hotspot.data.remote.intrcept

object DataCipher {
    /** Two lowercase hex digits per byte, e.g. {0x0f, -1} gives "0fff". */
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
