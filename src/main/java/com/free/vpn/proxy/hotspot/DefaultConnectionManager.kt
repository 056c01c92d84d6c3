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

    /** The latest config request the app handed the library; the library's config loader takes it up. */
    val configRequest = MutableStateFlow<LibInfo?>(null)

    override fun updateCredentials(callback: (Unit) -> Unit): Job = scope.launch {
        isLoaded.first { it }
        callback(Unit)
    }

    override fun fetch(info: LibInfo) {
        configRequest.value = info
    }
}
