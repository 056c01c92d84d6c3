package com.free.vpn.proxy.hotspot

/** Request described only by its URL; it has no headers and an empty log body. */
class UrlRequest(
    override val url: String,
    private val logMessage: String = url,
) : ClientInfo {

    /**
     * Defaults to the url when no message is given.
     */
    override fun logMessage(): String = logMessage

    override fun createOrder(
        orderId: String,
        paymentId: String,
        status: PaymentFlow,
    ): CreateOrderResult = MiscUtils.createOrderRecord(this, orderId, paymentId, status)

    override fun logBody(): String = ""

    /**
     * Blank URLs and the literal string "null" are both rejected.
     */
    fun isValid(): Boolean = url.isNotBlank() && url != "null"

    override val headers: Map<String, String> = emptyMap()
}
