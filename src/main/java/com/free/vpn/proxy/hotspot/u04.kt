package com.free.vpn.proxy.hotspot

object u04 : aq2<UByte, UByteArray, t04>(v04.a) {
    override fun UByteArray.e(): Int = size

    /**
     * The decoded byte is stored as a UByte at index b, which then advances by one.
     */
    override fun h(decoder: e40, index: Int, builder: t04) {
        val value = decoder.decodeInlineElement(b, index).decodeByte().toUByte()
        builder.b()
        builder.a[builder.b++] = value
    }

    override fun UByteArray.i(): t04 {
        val builder = t04()
        builder.a = this
        builder.b = size
        builder.b(10)
        return builder
    }

    override fun l(): UByteArray = UByteArray(0)

    /**
     * Only the first size elements are written, each as a signed byte with the same bits.
     */
    override fun m(encoder: g40, content: UByteArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeInlineElement(b, i).encodeByte(content[i].toByte())
        }
    }
}
