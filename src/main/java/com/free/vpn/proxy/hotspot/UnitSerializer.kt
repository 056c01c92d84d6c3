/*
 * Serializes Unit by passing the descriptor, encoding and decoding to the library's built-in Unit
 * serializer, so it can be referenced as a named object.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object UnitSerializer : KSerializer<Unit> {

    private val delegate = Unit.serializer()
    override val descriptor: SerialDescriptor get() = delegate.descriptor
    override fun deserialize(decoder: Decoder) {
        return delegate.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Unit) {
        return delegate.serialize(encoder, value)
    }
}
