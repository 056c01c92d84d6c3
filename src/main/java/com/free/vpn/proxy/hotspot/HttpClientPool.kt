package com.free.vpn.proxy.hotspot

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The OkHttp clients an HTTP engine keeps, one per configuration. When the engine's job ends
 * their connections are evicted and their dispatchers shut down (MultiTaskCoroutine kind 9).
 */
class HttpClientPool(parent: CoroutineContext) {
    val jobContext: CoroutineContext = parent + SupervisorJob(parent[Job])

    val clients = ConcurrentHashMap<Any, OkHttpClient>()

    init {
        CoroutineScope(parent).launch(start = CoroutineStart.ATOMIC) {
            MultiTaskCoroutine(9, this@HttpClientPool).run(this)
        }
    }
}
