package com.free.vpn.proxy.hotspot

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** What the app's server calls report of the session they run in (InternalApiEvents events). */
object ConfigSession {
    /** The transport of the active network, read through the app the start hands ActivityRouter. */
    fun bandwidthType(): String {
        val manager = ActivityRouter.instance.application.getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }
}
