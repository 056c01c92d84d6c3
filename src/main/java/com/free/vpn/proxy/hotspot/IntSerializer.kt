package com.free.vpn.proxy.hotspot

/**
 * Int serializer that writes and reads the value through the encoder's own int primitive, with no
 * wrapping.
 */
object IntSerializer : rr1<Int> {
    override val descriptor: rc3 =
        eq2("kotlin.Int", bq2.v)

    override fun deserialize(decoder: fj0): Int {
        return decoder.decodeInt()
    }

    override fun serialize(encoder: cs0, value: Int) {
        encoder.encodeInt(value)
    }
}
