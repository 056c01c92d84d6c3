package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import kotlinx.coroutines.flow.StateFlow

/** The device's network availability (NetworkStateMonitor). */
interface NetworkStateProvider {
    val state: StateFlow<NetworkState>
}

/** The name the object graph (DependencyFactory) gives it. */
typealias NetworkStatusWatcher = NetworkStateProvider
