package com.free.vpn.proxy.hotspot

public object CharArraySerializer : aq2<Char, CharArray, ly>(zy.a) {
    override fun CharArray.e(): Int = size

    override fun CharArray.i(): ly {
        val builder = ly()
        // The builder takes over this array with b set to its length, so appended chars follow the
        // existing ones.
        builder.a = this
        builder.b = size
        builder.b(10)
        return builder
    }

    /**
     * Decoding starts from an empty array.
     */
    override fun l(): CharArray = CharArray(0)

    override fun h(decoder: e40, index: Int, builder: ly) {
        val value = decoder.decodeCharElement(b, index)
        // grow the buffer before appending
        yp2.c(builder)
        builder.a[builder.b++] = value
    }

    override fun m(encoder: g40, content: CharArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeCharElement(b, i, content[i])
        }
    }
}
