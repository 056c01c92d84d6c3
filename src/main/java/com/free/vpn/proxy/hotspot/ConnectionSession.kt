package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

/**
 * One run of connecting (VpnConnectionManager): its id and start time for the status events, whether
 * it is active, its attempts and the work it runs on its own scope.
 */
class ConnectionSession(val config: ServersCascadeConfig) {
    var id: String = newSessionId()
    var startedAt: Long = System.currentTimeMillis()
    val active = AtomicBoolean(false)
    val attempts = AtomicInteger(0)
    val tryCounter = AtomicInteger(0)
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Cancels the session's other work and waits for it to end. */
    suspend fun stop() {
        val self = currentCoroutineContext().job
        scope.coroutineContext.job.children.filter { it != self }.toList().forEach { it.cancelAndJoin() }
    }
}
