/*
 * Serializes and deserializes a JsonObject as a map with String keys and JsonElementSerializer
 * values, calling verifyDecoder or verifyEncoder first. The descriptor comes from the library's
 * own JsonObject serializer.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/**
 * Serializes a [JsonObject] as a map of string keys to JSON elements.
 */
public object JsonObjectSerializer : KSerializer<JsonObject> {
    /**
     * Taking the descriptor from JsonObject.serializer() means formats see the same serial name
     * and kind as for the library's own serializer.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        decoder.verifyDecoder()
        return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        encoder.verifyEncoder()
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }
}
