/*
 * A kotlinx.serialization serializer for Long that writes and reads the value directly as a
 * primitive long through the encoder and decoder.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LongSerializer : KSerializer<Long> {
    // Primitive descriptor "kotlin.Long" of kind LONG, as provided by the library.
    override val descriptor: SerialDescriptor = Long.serializer().descriptor
    /**
     * No range check or conversion is done, so the format's own long encoding applies.
     */
    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeLong(value)
    override fun deserialize(decoder: Decoder): Long = decoder.decodeLong()
}
