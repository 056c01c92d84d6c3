package com.free.vpn.proxy.hotspot

import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText

/** A GET request for [engine]: [headers] and then [authorizedHeaders] are sent as request headers. */
class EngineRequest(
    val engine: HttpEngine,
    val url: String,
    val headers: Map<String, String>,
    val authorizedHeaders: Map<String, String>,
    val mode: Int
)

object RequestRunner {
    /** Sends [request] and returns its status code and body; a non-2xx answer is returned, not thrown. */
    suspend fun execute(request: EngineRequest): HttpResult {
        val response = request.engine.client.get(request.url) {
            request.headers.forEach { (name, value) -> header(name, value) }
            request.authorizedHeaders.forEach { (name, value) -> header(name, value) }
        }
        return HttpResult(response.status.value, response.bodyAsText())
    }
}
