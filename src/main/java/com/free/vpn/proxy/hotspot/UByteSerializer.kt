package com.free.vpn.proxy.hotspot

/**
 * Serializer for unsigned byte.
 */
public object UByteSerializer: ComboSource<UByte> {
    override val descriptor: JsonLiteralFactory = Dimension.createDescriptor("kotlin.UByte", ByteSerializer)

    /**
     * Travels as a signed byte, so 255u is written as -1 and -1 reads back as 255u.
     */
    override fun deserialize(decoder: Decoder): UByte = decoder.decodeInline(descriptor).decodeByte().toUByte()
    override fun serialize(encoder: Encoder, value: UByte) = encoder.encodeInline(descriptor).encodeByte(value.toByte())
}
