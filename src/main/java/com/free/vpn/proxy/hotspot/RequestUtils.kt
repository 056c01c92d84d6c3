package com.free.vpn.proxy.hotspot

import java.util.UUID
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Request helpers of the payment engine. */
object RequestUtils {
    /** A fresh order reference: 16 random hex digits, so two calls give different ids. */
    fun generateShortId(): String = UUID.randomUUID().toString().replace("-", "").take(16)

    private val json = Json { ignoreUnknownKeys = true }

    /** [body] decoded as JSON of [type] with that type's serializer. */
    @Suppress("UNCHECKED_CAST")
    fun <T> deserialize(body: String, type: KType): T = json.decodeFromString(serializer(type), body) as T

    /** [params] as a URL query after a "?" (UrlResolver); a null value is left empty, nothing is URL-encoded. */
    @JvmStatic
    fun buildQuery(params: Map<*, *>): String =
        "?" + params.entries.joinToString("&") { "${it.key}=${it.value?.toString().orEmpty()}" }
}

/** The answered request of a sent one; a failed send is thrown. */
internal fun ApiResult.unwrap(): HttpResult = when (this) {
    is ApiSuccess<*> -> value as HttpResult
    else -> throw (this as Failure).error
}
