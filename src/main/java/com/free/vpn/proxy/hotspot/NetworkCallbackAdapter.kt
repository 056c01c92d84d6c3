/*
 * Turns Android connectivity callbacks into updates for the receiver held in target, chosen by
 * kind. Kind 0 publishes NetworkState values to a NetworkStateMonitor. It uses onAvailable below
 * API 28 and capability checks from API 28 on, and publishes Unavailable on loss. Kind 1 passes
 * the network and an availability flag to Style. Kind 2 posts a ConnectivityNotifier to the main
 * thread. Kind 3 and above read the status from an AndroidConnectionStatusProvider and pass it to
 * its listeners.
 */
package com.free.vpn.proxy.hotspot

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import io.sentry.android.core.internal.util.AndroidConnectionStatusProvider

/**
 * A [ConnectivityManager.NetworkCallback] shared by several owners; [kind] selects how events reach [target].
 */
class NetworkCallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                val monitor = target as NetworkStateMonitor
                // Below API 28, availability alone publishes Available. From API 28 on, kind 0
                // publishes only from onCapabilitiesChanged.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) monitor.publishState(NetworkState.Available)
            }
            1 -> Style.applyNetwork(target as Style, network, true)
            2 -> {
                // The task is posted rather than run here, so ConnectivityNotifier runs on the
                // main thread. The true flag marks availability, and onLost posts the same task
                // with false.
                val task = ConnectivityNotifier(0, true, this)
                ThreadUtils.getMainHandler().post(task)
            }
            else -> notifyConnectionListeners()
        }
    }

    override fun onUnavailable() {
        when (kind) {
            // Only kind 3 reacts to onUnavailable. Every other kind keeps the default behavior.
            3 -> {
                notifyConnectionListeners()
            }
            else -> super.onUnavailable()
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                val monitor = target as NetworkStateMonitor
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Both capabilities are required. For example, a validated but suspended
                    // network publishes Suspended, and so does an unvalidated one.
                    val state = if (
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) and
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                    ) NetworkState.Available else NetworkState.Suspended
                    monitor.publishState(state)
                }
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                val monitor = target as NetworkStateMonitor
                monitor.publishState(NetworkState.Unavailable)
            }
            1 -> Style.applyNetwork(target as Style, network, false)
            2 -> {
                val task = ConnectivityNotifier(0, false, this)
                ThreadUtils.getMainHandler().post(task)
            }
            else -> notifyConnectionListeners()
        }
    }

    /**
     * The status is read once, before the loop, so every listener receives the same value.
     */
    fun notifyConnectionListeners() {
        val provider = target as AndroidConnectionStatusProvider
        val status = provider.connectionStatus
        // Iterates the keys of registeredCallbacks, so each registered listener is called once.
        // target must be an AndroidConnectionStatusProvider, which holds for kind 3 and above.
        for (listener in provider.registeredCallbacks.keys) {
            listener.onConnectionStatusChanged(status)
        }
    }
}
