package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** A config loader whose [ready] turns true once a config is stored; [job] is its running fetch. */
interface ConfigSource {
    var job: Job?
    val ready: MutableStateFlow<Boolean>
    suspend fun awaitReady()
}
