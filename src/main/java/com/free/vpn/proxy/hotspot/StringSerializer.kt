package com.free.vpn.proxy.hotspot

public object StringSerializer : TypeSerializer<String> {
    /**
     * This is a primitive string kind named kotlin.String, and it delegates straight to the
     * codec's string read and write.
     */
    override val descriptor: TypeDescriptor = PrimitiveTypeDescriptor("kotlin.String", ValueKind.STRING)
    override fun deserialize(decoder: ValueDecoder): String = decoder.decodeString()
    override fun serialize(encoder: ValueEncoder, value: String) = encoder.encodeString(value)
}
