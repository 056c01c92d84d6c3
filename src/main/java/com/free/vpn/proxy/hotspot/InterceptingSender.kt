package com.free.vpn.proxy.hotspot

/**
 * Sender that hands each request to [interceptor] together with [nextSender];
 * the interceptor decides how the request continues.
 *
 * @param interceptor Function that receives the next sender and the request, and returns the response.
 * @param nextSender The sender next in the chain.
 */
class InterceptingSender(
    val interceptor: suspend (SuspendingCollector, RequestBuilder) -> Any?,
    val nextSender: SuspendingCollector
) : SuspendingCollector {
    /**
     * The request reaches nextSender only if interceptor passes it on; this sender never calls
     * nextSender itself.
     */
    override suspend fun collect(request: RequestBuilder): Any? = interceptor(nextSender, request)
}
