/*
 * Helpers for JSON conversion, URL and query-string assembly, amount formatting and random IDs,
 * plus a state flow that loops forever. Serialization goes through a JsonCodec fetched from Koin's
 * global context, so Koin must be started before any call to serialize, deserialize or
 * getStringAtPath with a multi-segment path. getStringAtPath round-trips each intermediate element
 * through that codec to walk a JSON path.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLPathPart
import io.ktor.http.takeFrom
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlin.math.round
import kotlin.random.Random
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import org.koin.core.context.GlobalContext

/**
 * The serializer is looked up at runtime from the KType, so the type must be serializable or the
 * call throws.
 */
internal fun Any.serialize(type: KType): String =
    GlobalContext.get().get<JsonCodec>().encodeToString(serializer(type), this)

/**
 * The cast to T is unchecked; a mismatch surfaces only where the result is used.
 */
internal inline fun <reified T> String.deserialize(): T = deserialize(typeOf<T>()) as T

internal fun String.deserialize(type: KType): Any? =
    GlobalContext.get().get<JsonCodec>().decodeFromString(serializer(type), this)

// Walks a "/"-separated key path; the last segment yields the primitive content,
// or the element's JSON text when it is not a primitive. Returns null on failure.
internal fun JsonObject.getStringAtPath(key: String): String? {
    try {
        var currentJson = this
        val keys = key.split("/")
        // Example: {"a":{"b":1}} with "a/b" gives "1"; with just "a" the value is an object, so
        // jsonPrimitive throws and the fallback JSON text is returned.
        keys.forEachIndexed { index, k ->
            if (index == keys.lastIndex) {
                val fallback = currentJson[k]?.toString()
                return try {
                    currentJson[k]?.jsonPrimitive?.content
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    fallback
                }
            } else {
                // Re-encoding and decoding turns the child into a JsonObject; a missing key (the
                // !! operator) or a non-object child throws, which the outer catch turns into
                // null.
                currentJson = currentJson[k]!!.serialize(typeOf<JsonElement>()).deserialize()
            }
        }
        return ""
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        return null
    }
}

/**
 * Each failure waits before retrying instead of ending the flow; only cancellation escapes the
 * loop. The flow starts eagerly in mainScope with an empty string as its first value.
 */
internal val stateFlow = channelFlow {
    while (true) {
        try {
            m()
            delay(C)
        } catch (w: WatchdogException) {
            delay(w.waitingTime)
        } catch (e: IOException) {
            delay(e(listOf(1, 2, 5, 15)))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            delay(e(listOf(1, 2, 5, 15)))
        }
    }
}.stateIn(mainScope, SharingStarted.Eagerly, "")

/**
 * The empty string does not match, and only ASCII digits count.
 */
internal fun String.isDigits(): Boolean = this.matches(Regex("[0-9]+"))

internal fun generateShortId(): String =
    UUID.randomUUID().toString().replace("-", "").take(30).lowercase()

/**
 * Example: 3.14159 becomes 314.159, rounds to 314, then 3.14. Because format uses the default
 * locale, a comma decimal separator is replaced with a dot.
 */
internal fun formatAmount(value: Float): String {
    val factor = 10f.pow(2f)
    val rounded = round(value * factor) / factor

    return "%.2f".format(rounded).replace(",", ".")
}

internal fun nullToEmpty(s: String?): String = s ?: ""

/**
 * Keys and values are not URL-encoded; a null value gives "key=", e.g. {a=1, b=null} gives
 * "?a=1&b=".
 */
internal fun Map<*, *>.buildQuery(withQuestionMark: Boolean = true): String {
    return "${if (withQuestionMark) "?" else ""}${entries.joinToString(separator = "&") { "${it.key}=${nullToEmpty(it.value?.toString())}" }}"
}

// Appends path segments, collapsing the empty segment where a trailing and a leading slash meet.
internal fun String.appendPath(vararg paths: String): String {
    val mergedUrl = URLBuilder().takeFrom(this@appendPath)
    val newPath = paths.toList().flatMap { it.split('/') }.map { it.encodeURLPathPart() }
    // Example: base ".../api/" plus "/v1/x" would meet as two empty segments; dropping one from
    // each side gives ".../api/v1/x" instead of a double slash.
    val baseHasVirtualSlash = mergedUrl.encodedPathSegments.size > 1 && mergedUrl.encodedPathSegments.last().isEmpty() &&
            newPath.isNotEmpty()
    val newHasVirtualSlash = newPath.size > 1 && newPath.first().isEmpty() && mergedUrl.encodedPathSegments.isNotEmpty()
    mergedUrl.encodedPathSegments = when {
        baseHasVirtualSlash && newHasVirtualSlash -> mergedUrl.encodedPathSegments.dropLast(1) + newPath.drop(1)
        baseHasVirtualSlash -> mergedUrl.encodedPathSegments.dropLast(1) + newPath
        newHasVirtualSlash -> mergedUrl.encodedPathSegments + newPath.drop(1)
        else -> mergedUrl.encodedPathSegments + newPath
    }
    return mergedUrl.buildString()
}

internal fun String.replaceWildcard(): String {
    if (!contains("<*>")) return this

    val randomString = generateShortId()
    // The upper bound is exclusive, so the prefix is 1 to 29 characters; every "<*>" gets the same
    // text.
    val length = Random.nextInt(1, randomString.length)

    return replace("<*>", randomString.take(length))
}

internal fun buildOrderQuery(
    order: ActionRequest, appData: ActionContext
): String {
    val query = with(StringBuilder()) {
        append("orderRef=${order.orderRef}")
        val contactValue = appData.contact
        // An all-digit contact is sent as phone and anything else as email; values are appended
        // without URL encoding.
        val paramName = if (contactValue.isDigits()) {
            "phone"
        } else {
            "email"
        }
        append("&$paramName=${contactValue}")

        append("&period=${order.period}")

        append("&payMethod=${order.paymentInfo.method.code}")

        append("&amount=${formatAmount(order.processingAmount ?: order.originalAmount)}")
        append("&platformoriginal=${appData.platform}")
        // Extras without a paramKey are skipped, which makes the !! below unable to fail.
        val validUrlParams = order.orderExtras
            .filter { it.paramKey != null }

        validUrlParams.forEach { urlParam ->
            append("&${urlParam.paramKey!!.getParam}=${urlParam.value}")
        }

        append("&installDate=${appData.installDate}")
        append("&appVersion=${appData.appVersion}")

        this
    }.toString()


    return query
}
