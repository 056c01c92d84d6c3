package com.free.vpn.proxy.hotspot

/**
 * Hands a connectivity change to listeners on the thread it is posted to: kind 0 from a
 * NetworkCallbackAdapter of kind 2 (its target's state, told only when it changed), kind 1 the
 * broadcast monitor's (ConnectivityMonitor) listener.
 */
class ConnectivityNotifier(
    @JvmField val kind: Int,
    @JvmField val connected: Boolean,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val monitor = (target as NetworkCallbackAdapter).target as ConnectivityMonitor
                ThreadUtils.checkThread()
                val wasConnected = monitor.connected
                monitor.connected = connected
                if (wasConnected != connected) monitor.listener.dispatch(connected)
            }
            1 -> (target as ConnectivityMonitor).listener.dispatch(connected)
            else -> throw IllegalArgumentException("ConnectivityNotifier kind $kind")
        }
    }
}
