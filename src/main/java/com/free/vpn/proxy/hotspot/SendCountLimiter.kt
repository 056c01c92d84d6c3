/*
 * Sends each request through the client's send pipeline, cancelling the previous call first. It
 * stops after 20 sends per instance: sendCount never resets, so the 21st call throws
 * SendCountExceedException. A pipeline result that is not an HttpClientCall throws
 * IllegalStateException.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.SendCountExceedException
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.cancel

public class SendCountLimiter(val client: HttpClient) : Sender {

    var sendCount = 0
    var lastCall: HttpClientCall? = null

    override suspend fun execute(request: HttpRequestBuilder): HttpClientCall {
        // The previous call is cancelled even when this send then fails the limit check.
        val call = lastCall
        if (call != null) {
            call.cancel()
        }

        if (sendCount >= 20) {
            throw SendCountExceedException(
                "Max send count 20 exceeded. " +
                "Consider increasing the property maxSendCount if more is required."
            )
        }
        sendCount++

        val result = client.sendPipeline.execute(request, request.body)
        val httpClientCall = result as? HttpClientCall
            ?: throw IllegalStateException(
                ("Failed to execute send pipeline. Expected [HttpClientCall], but received $result").toString()
            )

        lastCall = httpClientCall
        return httpClientCall
    }
}
