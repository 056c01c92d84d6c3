package com.free.vpn.proxy.hotspot

/** A GET request for [engine]: [headers] and then [authorizedHeaders] are sent as request headers. */
class EngineRequest(
    val engine: HttpEngine,
    val url: String,
    val headers: Map<String, String>,
    val authorizedHeaders: Map<String, String>,
    val mode: Int
)

object RequestRunner {
    /**
     * Sends [request] through [sendMapBody] and returns its status code and body; a non-2xx answer
     * is returned, a failed request is thrown.
     */
    suspend fun execute(request: EngineRequest): HttpResult =
        when (val result = sendMapBody(request.engine as ClientHolder, request.url, request.headers + request.authorizedHeaders, emptyMap())) {
            is ApiSuccess<*> -> result.value as HttpResult
            else -> throw (result as Failure).error
        }
}
