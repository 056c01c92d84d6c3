package com.free.vpn.proxy.hotspot

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's connectivity as DefaultConnectivity publishes it. */
sealed interface ConfigState

/** Connected; [isMetered] tells whether the connection may cost money. */
data class ConfigLoaded(val isMetered: Boolean) : ConfigState

/** No network with internet access. */
object NoNetworkState : ConfigState

/** The state a network with these capabilities gives: connected when it reaches the internet. */
fun networkStateOf(manager: ConnectivityManager, capabilities: NetworkCapabilities?): ConfigState {
    if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) return NoNetworkState
    val hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    val hasCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    return ConfigLoaded(!hasWifi || hasCellular || manager.isActiveNetworkMetered)
}
