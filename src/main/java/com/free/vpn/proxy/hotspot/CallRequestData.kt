/*
 * Wraps an HttpRequestData as a RequestData tied to an HttpClientCall; the request fields are read
 * once at construction, and the coroutine context is read from the call on every access.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.client.call.HttpClientCall
import kotlin.coroutines.CoroutineContext

public class CallRequestData(override val call: HttpClientCall, data: HttpRequestData) : RequestData {
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext

    override val method = data.method

    override val url = data.url

    override val headers = data.headers

    override val attributes = data.attributes

    override val content = data.body
}
