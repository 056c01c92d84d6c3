/*
 * Describes a GET order request by URL, query params and headers. It logs the params as JSON and
 * delegates order creation to MiscUtils.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.typeOf

data class OrderRequestV2Get(
    override val url: String,
    val params: Map<String, String>,
    override val headers: Map<String, String>
) : ClientInfo {

    /**
     * Always the empty string, never null, despite the nullable type.
     */
    val body: String?
        get() = ""

    fun getParamsJson(): String {
        // typeOf captures the full generic Map<String, String> type for the encoder.
        val type = typeOf<Map<String, String>>()
        return JsonConverter.encode(params, type)
    }

    /** The order log shows the params JSON, as the query of a GET carries them. */
    override fun logBody(): String = getParamsJson()

    override fun logMessage(): String = toString()

    /**
     * Always false for this request.
     */
    val isMultipart: Boolean
        get() = false

    override fun createOrder(
        orderId: String,
        paymentId: String,
        status: PaymentFlow
    ): CreateOrderResult {
        return MiscUtils.createOrderRecord(this, orderId, paymentId, status)
    }

}
