/*
 * Converts between a string-to-string map and a JSON object. Reading flattens each JSON value to
 * text. Writing guesses each string's JSON type back. Decode failures fall back quietly in both
 * directions, but coroutine cancellation is rethrown.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object MapSerializer3 : KSerializer<Map<String, String>> {
    override val descriptor: SerialDescriptor
        get() = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): Map<String, String> {
        // Input that is not a JSON object, or fails to decode, gives an empty map rather than an
        // error.
        val json = try {
            decoder.decodeSerializableValue(JsonObject.serializer())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        } ?: return emptyMap()

        return json.mapValues { (_, element) ->
            try {
                // Primitives give their unquoted content; objects and arrays throw here and fall
                // back to their JSON text.
                element.jsonPrimitive.content
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                element.toString()
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>) {
        val obj = value.mapValues<String, String, JsonElement> { (_, v) ->
            if (v.matches(Regex("^\".*\"$"))) return@mapValues JsonPrimitive(v.trim('"'))
            // A number is kept only if it prints back to the same text, so "007" and "1.50" stay
            // strings.
            v.toIntOrNull()?.takeIf { it.toString() == v }?.let { return@mapValues JsonPrimitive(it) }
            v.toFloatOrNull()?.takeIf { it.isFinite() && it.toString() == v }?.let { return@mapValues JsonPrimitive(it) }
            // Text that JsonConverter decodes to an object or array is embedded as that structure;
            // a failure moves on to the next guess.
            val jsonObject = try {
                JsonConverter.decode(v, typeOf<JsonObject>()) as JsonObject
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                null
            }
            if (jsonObject != null) return@mapValues jsonObject
            val jsonArray = try {
                JsonConverter.decode(v, typeOf<JsonArray>()) as JsonArray
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                null
            }
            if (jsonArray != null) return@mapValues jsonArray
            when (v) {
                "true" -> JsonPrimitive(true)
                "false" -> JsonPrimitive(false)
                else -> JsonPrimitive(v)
            }
        }.let { JsonObject(it) }

        encoder.encodeSerializableValue(JsonObject.serializer(), obj)
    }

    override fun equals(other: Any?): Boolean = this === other || other is MapSerializer3

    override fun hashCode(): Int = -885017063

    override fun toString(): String = "MapSerializer"
}
