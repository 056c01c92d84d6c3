package com.free.vpn.proxy.hotspot

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.util.date.GMTDate
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The OkHttp clients an HTTP engine keeps, one per configuration. When the engine's job ends
 * their connections are evicted and their dispatchers shut down (MultiTaskCoroutine kind 9).
 * Requests run on the served Ktor OkHttp engine (PipelineCoroutine kind 10).
 */
class HttpClientPool(parent: CoroutineContext) : CoroutineScope {
    val jobContext: CoroutineContext = parent + SupervisorJob(parent[Job])

    override val coroutineContext: CoroutineContext
        get() = jobContext

    private val clientDelegate = lazy { HttpClient(OkHttp) }

    private val client by clientDelegate

    val clients = ConcurrentHashMap<Any, OkHttpClient>()

    /** The engine's settings; each new OkHttp client's builder runs [PoolEngineConfig.configure]. */
    val config = PoolEngineConfig()

    init {
        CoroutineScope(parent).launch(start = CoroutineStart.ATOMIC) {
            MultiTaskCoroutine(9, this@HttpClientPool).run(this)
        }
        jobContext[Job]?.invokeOnCompletion {
            if (clientDelegate.isInitialized()) client.close()
        }
    }

    /** Sends the request and returns the response; the calling coroutine's context is the call's. */
    suspend fun execute(data: HttpRequestData): HttpResponseData {
        val requestTime = GMTDate()
        val response = client.request {
            url(data.url.toString())
            method = data.method
            headers.appendAll(data.headers)
            setBody(data.body)
        }
        return HttpResponseData(
            response.status, requestTime, response.headers, response.version, response.bodyAsChannel(),
            currentCoroutineContext()
        )
    }

    companion object {
        /** The client that each per-timeout client is built from (PaywallCallbackRef kind 0). */
        val sharedClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    }
}
