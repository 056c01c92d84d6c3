/*
 * Defines a broadcast receiver with an empty onReceive, so every delivered intent is dropped. It
 * also holds a shared list of fourteen system actions for power, battery, screen, network,
 * Bluetooth, user presence, locale and system dialogs.
 */
package com.free.vpn.proxy.hotspot.domain.feature.persistance

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MultiReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
    }

    companion object {
        @JvmField
        val watchedActions = arrayListOf(
            *arrayOf(
                Intent.ACTION_BATTERY_OKAY,
                Intent.ACTION_POWER_DISCONNECTED,
                BluetoothAdapter.ACTION_STATE_CHANGED,
                WifiManager.NETWORK_STATE_CHANGED_ACTION,
                WifiManager.WIFI_STATE_CHANGED_ACTION,
                ConnectivityManager.CONNECTIVITY_ACTION,
                Intent.ACTION_POWER_CONNECTED,
                Intent.ACTION_USER_PRESENT,
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS,
                Intent.ACTION_SCREEN_OFF,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_LOCALE_CHANGED,
                Intent.ACTION_BATTERY_CHANGED,
                Intent.ACTION_BATTERY_LOW
            )
        )
    }
}
