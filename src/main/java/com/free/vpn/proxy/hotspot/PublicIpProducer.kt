/*
 * Runs inside a producer coroutine and asks an HTTP service for the public IP address again and
 * again while the coroutine is active. Each address string it gets back is sent into the channel.
 * The HttpClient is taken from the Koin root scope.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

public class PublicIpProducer {
    // Looks up the public IP address every 20 seconds and sends it to the channel.
    public final suspend fun ProducerScope<String>.fetchPublicIps(): Unit {
        val httpClient: HttpClient = (AppScopes.koin.registry as ScopeTable).rootScope.get(HttpClient::class, null) as HttpClient
        while (isActive) {
            try {
                val response: HttpResponse = httpClient.get("http://ip-api.com/json/?fields=query")
                val json: JsonObject = response.body<JsonObject>()
                // If the query field is missing, the !! throws and the catch below swallows the
                // error, so nothing is sent for that round.
                send(json["query"]!!.jsonPrimitive.content)
            } catch (e: Exception) {
                // Cancellation is rethrown so the loop ends when the producer is cancelled; every
                // other failure is ignored and retried on the next pass.
                if (e is CancellationException) {
                    throw e
                }
            }
            // Waits 20 seconds after every attempt, whether it succeeded or failed.
            delay(20.seconds)
        }
    }
}
