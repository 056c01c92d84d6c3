/*
 * Reports the device's connectivity state once and publishes it. collectConnectivity builds a flow
 * over the default-network callback, takes its first value and emits it into a replay-1 shared
 * flow that sharedEvents exposes. When options.autoStart is set, construction launches that call
 * in the given scope. Equality and hash depend only on provider.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DefaultConnectivity(
    private val scope: CoroutineScope,
    private val provider: ConfigDispatcher,
    options: StoreOptions,
) : CoroutineScope {
    /**
     * Delegating to scope makes launch run in the caller's scope and stop when that scope is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * It replays one value with DROP_OLDEST, so emit never suspends and late subscribers still get
     * the latest state.
     */
    val events: MutableSharedFlow<ConfigState> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val sharedEvents: SharedFlow<ConfigState> = events.asSharedFlow()
    val connected = MutableStateFlow(false)
    val connectedState: StateFlow<Boolean> = connected.asStateFlow()
    private var job: Job? = null

    init {
        if (options.autoStart) {
            job?.cancel()
            job = launch { collectConnectivity() }
        }
    }

    /**
     * Reads the first connectivity state, publishes it to [sharedEvents] and returns it.
     */
    suspend fun collectConnectivity(): ConfigState {
        val connectivityManager =
            ContextCompat.getSystemService(provider.context as Context, ConnectivityManager::class.java)

        // Without a ConnectivityManager the state is NoNetworkState and no callback is registered.
        val flow: Flow<ConfigState> = if (connectivityManager == null) {
            flowOf(NoNetworkState)
        } else callbackFlow {
            val connectivitySnapshot = provider.currentState()
            // The snapshot is sent first, so first() returns it without waiting for a callback.
            // first() then cancels the flow, which runs awaitClose and unregisters the callback.
            trySend(connectivitySnapshot)
            var previousNetwork: Network? = null
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities,
                ) {
                    // Only a switch to a different network sends a new state; capability changes
                    // on the same network are ignored.
                    if (network != previousNetwork) {
                        previousNetwork = network
                        trySend(provider.currentState())
                    }
                }

                override fun onLost(network: Network) {
                    // Only losing the tracked network clears it and sends a new state.
                    if (network == previousNetwork) {
                        previousNetwork = null
                        trySend(provider.currentState())
                    }
                }
            }

            connectivityManager.registerDefaultNetworkCallback(callback)

            awaitClose {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }
        val state = flow.first()
        events.emit(state)
        return state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultConnectivity) return false

        if (provider != other.provider) return false

        return true
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }

    override fun toString(): String {
        return "DefaultConnectivity(provider=$provider)"
    }
}
