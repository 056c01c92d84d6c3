package com.free.vpn.proxy.hotspot

/**
 * An order request of the payment engine (OrderRequest2, UrlRequest): where it goes, its headers,
 * what the order log shows of it, and the order record made from it.
 */
interface ClientInfo {
    val url: String
    val headers: Map<String, String>

    /** The body as the order log shows it. */
    fun logBody(): String

    /** The request as the order log names it. */
    fun logMessage(): String

    /** The record of the order [orderId] created through this request. */
    fun createOrder(orderId: String, paymentId: String, status: PaymentFlow): CreateOrderResult
}
