package com.free.vpn.proxy.hotspot

import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** The payment engine's JSON codec: values of a reflected type to and from JSON text. */
object JsonConverter {
    /** Set up as the engine's HTTP client sets up its Json (ConfigBlockLambda case 10). */
    val json = Json { ignoreUnknownKeys = true; isLenient = true; encodeDefaults = true; explicitNulls = false; coerceInputValues = true }

    fun encode(value: Any?, type: KType): String = json.encodeToString(serializer(type), value)

    fun decode(text: String, type: KType): Any? = json.decodeFromString(serializer(type), text)
}
