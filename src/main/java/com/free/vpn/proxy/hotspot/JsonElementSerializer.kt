/*
 * Serializes any JSON tree by choosing the serializer for the element's runtime type: primitive,
 * object or array. Deserializing reads the whole element at once from the decoder, after
 * verifyDecoder.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

public object JsonElementSerializer : KSerializer<JsonElement> {

    /**
     * Uses the same descriptor as the library's JsonElement serializer.
     */
    public override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): JsonElement {
        return decoder.verifyDecoder().decodeJsonElement()
    }

    public override fun serialize(encoder: Encoder, value: JsonElement) {
        // The encoder is checked first, before anything is written.
        encoder.verifyEncoder()
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitive.serializer(), value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArray.serializer(), value)
        }
    }
}
