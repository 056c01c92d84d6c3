package com.free.vpn.proxy.hotspot

public object UnitSerializer : KSerializer<Unit> {

    /**
     * Uses the serial name "kotlin.Unit", so the encoding is that of an object with no fields.
     */
    private val delegate = ObjectSerializer("kotlin.Unit", Unit)
    override val descriptor: SerialDescriptor get() = delegate.descriptor
    override fun deserialize(decoder: Decoder) {
        return delegate.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Unit) {
        return delegate.serialize(encoder, value)
    }
}
