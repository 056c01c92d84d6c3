package com.free.vpn.proxy.hotspot

import io.ktor.client.plugins.SendCountExceedException
import kotlinx.coroutines.cancel

/**
 * Allows at most 20 sends per instance; the counter is never reset.
 */
public class SendCountLimiter(val client: dd1) : ic3 {

    var sendCount = 0
    var lastCall: fd1? = null

    override suspend fun a(request: te1): fd1 {
        // Any earlier call is cancelled before the next one is sent.
        val call = lastCall
        if (call != null) {
            call.cancel()
        }

        // The 21st send throws; the count rises before sending, so failed sends also count.
        if (sendCount >= 20) {
            throw SendCountExceedException(
                "Max send count 20 exceeded. " +
                "Consider increasing the property maxSendCount if more is required."
            )
        }
        sendCount++

        val result = client.i.a(request, request.d)
        val httpClientCall = result as? fd1
            ?: throw IllegalStateException(
                ("Failed to execute send pipeline. Expected [HttpClientCall], but received $result").toString()
            )

        lastCall = httpClientCall
        return httpClientCall
    }
}
