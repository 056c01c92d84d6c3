/*
 * Serializes a Byte by handing it straight to the encoder's and decoder's byte primitives, and
 * reuses the built-in Byte descriptor so formats see the default Byte shape.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ByteSerializer : KSerializer<Byte> {
    override val descriptor: SerialDescriptor =
        Byte.serializer().descriptor

    override fun deserialize(decoder: Decoder): Byte = decoder.decodeByte()
    override fun serialize(encoder: Encoder, value: Byte) = encoder.encodeByte(value)
}
