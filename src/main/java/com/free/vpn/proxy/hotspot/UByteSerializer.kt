/*
 * Serializes UByte as an inline byte, reusing the built-in UByte descriptor and converting with
 * toByte and toUByte, so 255 is written as -1 and read back as 255.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for unsigned byte.
 */
public object UByteSerializer: KSerializer<UByte> {
    override val descriptor: SerialDescriptor = UByte.serializer().descriptor

    override fun deserialize(decoder: Decoder): UByte = decoder.decodeInline(descriptor).decodeByte().toUByte()
    override fun serialize(encoder: Encoder, value: UByte) = encoder.encodeInline(descriptor).encodeByte(value.toByte())
}
