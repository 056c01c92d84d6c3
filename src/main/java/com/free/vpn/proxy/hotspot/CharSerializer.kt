/*
 * Serializes a Char by passing it straight to the encoder's and decoder's char methods, reusing
 * the built-in Char serializer's descriptor so formats see a primitive char.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object CharSerializer : KSerializer<Char> {
    override val descriptor: SerialDescriptor = Char.serializer().descriptor

    public override fun deserialize(decoder: Decoder): Char = decoder.decodeChar()

    public override fun serialize(encoder: Encoder, value: Char) { encoder.encodeChar(value) }
}
