package com.free.vpn.proxy.hotspot

public object ShortSerializer : rr1<Short> {

    /**
     * Described as "kotlin.Short"; the value is read and written as a single short.
     */
    override val descriptor: rc3 = eq2("kotlin.Short", bq2.x)

    override fun deserialize(decoder: fj0): Short {
        return decoder.decodeShort()
    }

    override fun serialize(encoder: cs0, value: Short) {
        encoder.encodeShort(value)
    }
}
