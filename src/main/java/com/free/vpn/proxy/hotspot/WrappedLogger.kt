package com.free.vpn.proxy.hotspot

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

/**
 * A request still being built, as a request error handler sees it: its fields come from [builder];
 * it has no call yet, and its content is the builder's body once that is an [OutgoingContent].
 */
class WrappedLogger(private val builder: RequestBuilder) : HttpRequest {
    override val call: HttpClientCall get() = error("Call is not initialized")
    override val coroutineContext: CoroutineContext get() = call.coroutineContext
    override val method: HttpMethod = builder.method
    override val url: Url = builder.url.build()
    override val attributes: Attributes = builder.attributes
    override val headers: Headers = builder.headers.build()
    override val content: OutgoingContent
        get() = builder.body as? OutgoingContent ?: error("Content was not transformed to OutgoingContent yet. Current body is ${builder.body}")
}
