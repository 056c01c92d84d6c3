/*
 * Converts OrderResponseV2 to and from JSON by carrying its whole content as one JsonObject:
 * deserialize wraps the decoded object, and serialize writes the fields property back unchanged.
 * Because JsonObject.serializer is used, only a JSON decoder or encoder can run it.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

object OrderResponseV2Serializer : KSerializer<OrderResponseV2> {
    /**
     * The descriptor declares no elements and is rebuilt on each access, since the shape lives in
     * the JsonObject.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("OrderResponseV2") {
        }

    override fun deserialize(decoder: Decoder) =
        OrderResponseV2(decoder.decodeSerializableValue(JsonObject.serializer()))

    override fun serialize(encoder: Encoder, value: OrderResponseV2) {
        value.run { encoder.encodeSerializableValue(JsonObject.serializer(), fields) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderResponseV2Serializer) return false
        return true
    }

    override fun hashCode(): Int = 1152825034

    override fun toString(): String = "Serializer"

}
