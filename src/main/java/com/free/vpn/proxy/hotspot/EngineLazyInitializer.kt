package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Initializers of [AbstractOkHttpEngine]'s lazies: kind 0 the dispatcher its work runs on, any
 * other kind its coroutine context (a supervisor job on that dispatcher).
 */
class EngineLazyInitializer(private val engine: AbstractOkHttpEngine, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> Dispatchers.IO
        else -> SupervisorJob() + (engine.workerLazy.value as CoroutineDispatcher) + CoroutineName("ktor-okhttp-context")
    }
}
