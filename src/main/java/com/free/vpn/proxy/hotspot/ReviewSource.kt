package com.free.vpn.proxy.hotspot

/** A redirect step of the payment engine: it opens a URL in the web page session. */
interface ReviewSource {
    /** The units that take the payment link from the pages the session reaches. */
    val units: List<PaymentParams>

    /** Opens [url] with [payload] and gives the request of the page that was reached. */
    suspend fun createTask(url: String, payload: Map<String, String>): ClientInfo
}
