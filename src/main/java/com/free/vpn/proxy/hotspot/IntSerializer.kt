/*
 * Serializes Int values by passing them straight to the encoder's and decoder's int primitives.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IntSerializer : KSerializer<Int> {
    /**
     * Reusing the built-in Int descriptor keeps the serial name and kind the same as a plain
     * Int's, so formats treat both alike.
     */
    override val descriptor: SerialDescriptor =
        Int.serializer().descriptor

    override fun deserialize(decoder: Decoder): Int {
        return decoder.decodeInt()
    }

    override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }
}
