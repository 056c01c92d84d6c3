/*
 * Wraps an HTTP call whose response body is already held as a byte array, so the body can be
 * received more than once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import io.ktor.client.call.checkContentLength
import io.ktor.http.contentLength

class CachedResponseBody(
    client: ChannelOwner,
    request: RequestData,
    response: ChildJobHandle,
    responseBody: ByteArray
) : ClientCall(client) {

    init {
        this.request = ForwardingRequestData(this, request)
        this.response = SavedResponse(this, responseBody, response)
        // Compares the declared content length with the size of the cached body.
        checkContentLength(response.contentLength(), responseBody.size.toLong(), request.method)
    }

    val cacheable: Boolean = true

    override val allowDoubleReceive: Boolean
        get() = cacheable
}
