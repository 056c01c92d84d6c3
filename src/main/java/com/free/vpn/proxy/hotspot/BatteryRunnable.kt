package com.free.vpn.proxy.hotspot

/** A power-state change posted to a handler; kind 2: hands it to the receiver's BatteryHolder. */
class BatteryRunnable(
    @JvmField val kind: Int,
    @JvmField val onBattery: Boolean,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> ((target as StateChangeReceiver).target as BatteryHolder).onBattery(onBattery)
            else -> throw IllegalArgumentException("BatteryRunnable kind $kind")
        }
    }
}
