package com.free.vpn.proxy.hotspot

/**
 * Prints every integer width as unsigned: byte -1 becomes 255, int -1 becomes 4294967295; quoted
 * wraps the digits as a JSON string.
 */
class UnsignedJsonWriter(
    writer: OutputWriter,
    private val quoted: Boolean,
) : Endpoint(writer) {
    override fun writeByte(value: Byte) {
        val string = value.toUByte().toString()
        if (quoted) writeEscapedString(string) else writeRaw(string)
    }

    override fun writeShort(value: Short) {
        val string = value.toUShort().toString()
        if (quoted) writeEscapedString(string) else writeRaw(string)
    }

    override fun writeInt(value: Int) {
        val string = value.toUInt().toString()
        if (quoted) writeEscapedString(string) else writeRaw(string)
    }

    override fun writeLong(value: Long) {
        val string = value.toULong().toString()
        if (quoted) writeEscapedString(string) else writeRaw(string)
    }
}
