package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

/**
 * The scanner's inactivity timer: while started and on battery power, [callback] runs after five
 * minutes without activity. The power state comes from a StateChangeReceiver of kind 0.
 */
class BatteryHolder(context: Context, private val callback: Runnable) {
    private val context: Context = context.applicationContext
    private val powerStatusReceiver = StateChangeReceiver(this, 0)
    private var registered = false
    private var onBattery = false

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Restarts the countdown; it only runs on battery power. */
    fun activity() {
        handler.removeCallbacks(callback)
        if (onBattery) handler.postDelayed(callback, INACTIVITY_DELAY_MS)
    }

    fun start() {
        if (!registered) {
            context.registerReceiver(powerStatusReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            registered = true
        }
        activity()
    }

    fun cancel() {
        handler.removeCallbacks(callback)
        if (registered) {
            context.unregisterReceiver(powerStatusReceiver)
            registered = false
        }
    }

    fun onBattery(onBattery: Boolean) {
        this.onBattery = onBattery
        if (registered) activity()
    }

    companion object {
        const val INACTIVITY_DELAY_MS = 5 * 60 * 1000L
    }
}
