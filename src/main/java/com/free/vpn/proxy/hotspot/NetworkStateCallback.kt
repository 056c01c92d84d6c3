/*
 * Turns ConnectivityManager callbacks into values sent on a producer channel. Availability and
 * capability changes are converted with networkStateOf, and a lost network sends NoNetworkState.
 * trySend does not suspend inside the callback, and when the channel cannot take the value it
 * drops it instead of throwing.
 */
package com.free.vpn.proxy.hotspot

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

class NetworkStateCallback(
    val connectivityManager: ConnectivityManager,
    val channelScope: ProducerScope<Any>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // getNetworkCapabilities can return null for a network it no longer knows, so
        // networkStateOf receives a nullable value here.
        val state = networkStateOf(
            connectivityManager,
            connectivityManager.getNetworkCapabilities(network)
        )
        channelScope.trySend(state)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        val state = networkStateOf(connectivityManager, networkCapabilities)
        channelScope.trySend(state)
    }

    override fun onLost(network: Network) {
        channelScope.trySend(NoNetworkState)
    }
}
