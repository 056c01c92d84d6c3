package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import kotlinx.coroutines.CoroutineScope

/** A coroutine body by kind; kind 13 stores a network state in its NetworkStateMonitor. */
class BillingDataKitCoroutine(
    private val target: Any?,
    private val value: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> (target as NetworkStateMonitor).mutableState.value = value as NetworkState
            else -> throw IllegalArgumentException("BillingDataKitCoroutine kind $kind")
        }
    }
}
