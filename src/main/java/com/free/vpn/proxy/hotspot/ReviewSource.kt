package com.free.vpn.proxy.hotspot

/** A redirect step of the payment engine: it opens a URL in the web page session. */
interface ReviewSource {
    /** Opens [url] with [payload] and gives the request of the page that was reached. */
    suspend fun createTask(url: String, payload: Map<String, String>): ClientInfo
}
