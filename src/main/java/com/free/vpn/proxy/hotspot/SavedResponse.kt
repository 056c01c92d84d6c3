package com.free.vpn.proxy.hotspot

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

/**
 * The response of a CachedResponseBody call: the origin response's status, headers and times, with
 * its body read from the saved bytes, afresh on each read.
 */
class SavedResponse(override val call: ClientCall, private val body: ByteArray, origin: HttpResponse) : HttpResponse() {
    override val status: HttpStatusCode = origin.status
    override val version: HttpProtocolVersion = origin.version
    override val requestTime: GMTDate = origin.requestTime
    override val responseTime: GMTDate = origin.responseTime
    override val headers: Headers = origin.headers
    override val coroutineContext: CoroutineContext = origin.coroutineContext

    @InternalAPI
    override val rawContent: ByteReadChannel
        get() = ByteReadChannel(body)
}
