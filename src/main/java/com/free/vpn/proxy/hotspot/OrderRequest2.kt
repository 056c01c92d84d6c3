/*
 * An order request that holds a URL, headers and string params. Its body is the params re-encoded
 * as one JSON object through JsonConverter, and it is rebuilt on every read.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

data class OrderRequest2(
    override val url: String,
    val params: Map<String, String>,
    override val headers: Map<String, String>,
) : ClientInfo {
    val isStreaming = false
    val contentType = ""
    val body
        get() = encodeParams()

    override fun logBody(): String = body

    override fun logMessage(): String = toString()

    /**
     * A value containing "(s)" becomes a JSON string of the text before the first "(s)", so
     * "12(s)" gives "12". Any other value is parsed as JSON, so 12 becomes a number. If parsing
     * fails or yields null, the raw string is used.
     */
    fun encodeParams(): String {
        val arg: Map<String, JsonElement> = params.mapValues { (_, value) ->
            if (value.contains("(s)")) {
                JsonPrimitive(value.substringBefore("(s)", value))
            } else {
                try {
                    JsonConverter.decode(value, typeOf<JsonElement>()) as JsonElement?
                } catch (e: Exception) {
                    // Cancellation is rethrown rather than turned into the fallback string.
                    if (e is CancellationException) throw e
                    null
                } ?: JsonPrimitive(value)
            }
        }
        return JsonConverter.encode(arg, typeOf<Map<String, JsonElement>>())
    }

    override fun createOrder(orderId: String, paymentId: String, status: PaymentFlow): CreateOrderResult =
        MiscUtils.createOrderRecord(this, orderId, paymentId, status)

    override fun toString(): String =
        "OrderRequestV2Json(url=$url, params=$params, headers=$headers)"
}
