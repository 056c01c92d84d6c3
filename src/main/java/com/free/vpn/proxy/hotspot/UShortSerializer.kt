/*
 * Serializes UShort as an inline value whose encoded form is a signed Short, using the built-in
 * UShort descriptor.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object UShortSerializer : KSerializer<UShort> {
    public override val descriptor: SerialDescriptor = UShort.serializer().descriptor

    public override fun serialize(encoder: Encoder, `value`: UShort): Unit {
        // toShort keeps the 16 bits, so 65535 is written as -1.
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    /**
     * toUShort undoes that step, turning -1 back into 65535.
     */
    public override fun deserialize(decoder: Decoder): UShort = decoder.decodeInline(descriptor).decodeShort().toUShort()
}
