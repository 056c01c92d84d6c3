package com.free.vpn.proxy.hotspot

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * The image loader's network observer: tells [listener] whether any network is online whenever a
 * network comes or goes (through a NetworkCallbackAdapter of kind 1).
 */
class Style(
    private val connectivityManager: ConnectivityManager,
    private val listener: (Boolean) -> Unit,
) {
    private val networkCallback = NetworkCallbackAdapter(this, 1)

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    val isOnline: Boolean
        get() = connectivityManager.allNetworks.any { isOnline(it) }

    fun shutdown() = connectivityManager.unregisterNetworkCallback(networkCallback)

    private fun isOnline(network: Network): Boolean =
        connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    companion object {
        /** [network] just became online or offline; the others are asked for their state. */
        @JvmStatic
        fun applyNetwork(observer: Style, network: Network, isOnline: Boolean) {
            val isAnyOnline = observer.connectivityManager.allNetworks.any {
                if (it == network) isOnline else observer.isOnline(it)
            }
            observer.listener(isAnyOnline)
        }
    }
}
