/*
 * Wraps an existing RequestData and replaces only its call with the given CachedResponseBody.
 * Every other property delegates to origin through a getter, so each read returns origin's current
 * value.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

class ForwardingRequestData(override val call: CachedResponseBody, private val origin: RequestData) : RequestData {
    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext
    override val headers: Headers
        get() = origin.headers
    override val method: HttpMethod
        get() = origin.method
    override val url: Url
        get() = origin.url
    override val attributes: Attributes
        get() = origin.attributes
    override val content: OutgoingContent
        get() = origin.content
}
