/*
 * Forwards broadcasts to one of three owners chosen by kind. Battery changes are posted to a
 * Handler, connectivity changes are published as a NetworkState, and any other kind runs a
 * registrar task on a shared executor.
 */
package com.free.vpn.proxy.hotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Handler
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState

class StateChangeReceiver(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : BroadcastReceiver() {

    /**
     * kind chooses the branch and what target is cast to: 0 is a BatteryHolder, 1 a
     * NetworkStateMonitor, anything else a ConnectivityMonitor.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                if (
                    Intent.ACTION_BATTERY_CHANGED == intent!!.action

                ) {
                    val onBatteryPower: Boolean =
                        (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0)

                    val holder = target as BatteryHolder
                    (holder.handler as Handler).post(BatteryRunnable(2, onBatteryPower, this))
                }
            }

            1 -> {
                val networkInfo: NetworkInfo? =
                    intent?.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO)

                val isConnected = networkInfo?.isConnectedOrConnecting == true

                val self = target as NetworkStateMonitor

                if (isConnected) {
                    self.publishState(NetworkState.Available)
                } else {
                    // A null intent or a missing extra counts as not connected, and the monitor
                    // then publishes whatever currentState() computes.
                    self.publishState(self.currentState())
                }
            }

            else -> {
                val syncManager = target as ConnectivityMonitor

                ConnectivityMonitor.EXECUTOR.execute(ConnectivityRegistrar(syncManager, 2))
            }
        }
    }
}
