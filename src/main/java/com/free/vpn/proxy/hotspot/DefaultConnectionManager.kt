package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The payment library's entry object: its order repository and its pay-channel choice. */
class DefaultConnectionManager(
    override val repository: Any,
    val connectionConfig: ConnectionConfig,
) : ConnectionManager2 {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override val isLoaded = MutableStateFlow(false)

    override val state = MutableStateFlow<Any?>(null)

    override fun updateCredentials(callback: (Unit) -> Unit): Job = scope.launch {
        isLoaded.first { it }
        callback(Unit)
    }

    /** Loads the library's config (its processings, then its engines) from the first of [LibInfo.urls] that answers. */
    override fun fetch(info: LibInfo) {
        scope.launch {
            LoadStateSuspendLambda(this@DefaultConnectionManager).load(FetchRequest(info.processings, info.urls))
            LoadStateSuspendLambda(this@DefaultConnectionManager).load(FetchRequest(info.engines, info.urls))
        }
    }
}
