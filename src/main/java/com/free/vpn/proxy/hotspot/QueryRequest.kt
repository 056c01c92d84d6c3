package com.free.vpn.proxy.hotspot

import java.net.URLEncoder

/** An order request sent as a POST form: [params] are its fields. */
data class QueryRequest(
    override val url: String,
    val params: Map<String, String>,
    override val headers: Map<String, String>,
) : ClientInfo {
    /** The order log shows the form body, the params URL-encoded as name=value pairs joined by "&". */
    override fun logBody(): String =
        params.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }

    override fun logMessage(): String = toString()

    override fun createOrder(orderId: String, paymentId: String, status: PaymentFlow): CreateOrderResult =
        MiscUtils.createOrderRecord(this, orderId, paymentId, status)
}
