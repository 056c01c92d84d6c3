package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext

class ForwardingRequestData(call: CachedResponseBody, private val origin: RequestData) : RequestData {
    /**
     * Each property reads through to origin on every access.
     */
    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext
    override val headers: Headers2
        get() = origin.headers
    override val method: ce1
        get() = origin.method
    override val url: p34
        get() = origin.url
    override val attributes: AttributeStore
        get() = origin.attributes
}
