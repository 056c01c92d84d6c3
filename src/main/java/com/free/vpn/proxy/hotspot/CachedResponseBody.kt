package com.free.vpn.proxy.hotspot

class CachedResponseBody(
    client: ChannelOwner,
    request: RequestData,
    response: ChildJobHandle,
    responseBody: ByteArray
) : HttpCallBase(client) {

    init {
        this.request = SavedRequest(this, request)
        this.response = SavedResponse(this, responseBody, response)
        ContentLengthChecks.check(ResponseHeaders.contentLength(response), responseBody.size, request.method)
    }

    val cacheable: Boolean = true

    override fun allowsDoubleReceive(): Boolean {
        return cacheable
    }
}
