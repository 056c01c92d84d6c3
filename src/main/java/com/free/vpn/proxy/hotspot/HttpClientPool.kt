package com.free.vpn.proxy.hotspot

import io.ktor.client.engine.KtorCallContextElement
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.HttpResponseData
import io.ktor.utils.io.InternalAPI
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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

    private val engine by lazy { OkHttp.create() }

    val clients = ConcurrentHashMap<Any, OkHttpClient>()

    init {
        CoroutineScope(parent).launch(start = CoroutineStart.ATOMIC) {
            MultiTaskCoroutine(9, this@HttpClientPool).run(this)
        }
    }

    /** Sends the request and returns the response; the calling coroutine's context is the call's. */
    @OptIn(InternalAPI::class)
    suspend fun execute(data: HttpRequestData): HttpResponseData {
        val request = io.ktor.client.request.HttpRequestData(
            data.url, data.method, data.headers, data.body, data.executionContext, data.attributes
        )
        val callContext = currentCoroutineContext()
        return withContext(KtorCallContextElement(callContext)) { engine.execute(request) }
    }
}
