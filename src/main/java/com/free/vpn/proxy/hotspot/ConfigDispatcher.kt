package com.free.vpn.proxy.hotspot

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

/** Reads the device's current connectivity for DefaultConnectivity. */
class ConfigDispatcher(val context: Context) {
    fun currentState(): ConfigState {
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return NoNetworkState
        return networkStateOf(manager, manager.getNetworkCapabilities(manager.activeNetwork))
    }
}
