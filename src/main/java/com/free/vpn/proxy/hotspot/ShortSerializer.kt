/*
 * Writes and reads a Short directly through the encoder and decoder. It reuses the built-in Short
 * descriptor, so formats see the same shape as with the standard serializer.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ShortSerializer : KSerializer<Short> {

    override val descriptor: SerialDescriptor = Short.serializer().descriptor

    override fun deserialize(decoder: Decoder): Short {
        return decoder.decodeShort()
    }

    override fun serialize(encoder: Encoder, value: Short) {
        encoder.encodeShort(value)
    }
}
