package com.free.vpn.proxy.hotspot

import android.content.Context

import de.blinkt.openvpn.core.LogItem
import de.blinkt.openvpn.core.VpnStatus
import timber.log.Timber

class VpnLogForwarder(
    val logSink: Timber.Tree,
    val logBuffer: AppLogger,
    val context: Context
) : VpnStatus.LogListener {

    /**
     * Every item reaches logSink. The buffer keeps items only while it is collecting.
     */
    override fun newLog(logItem: LogItem) {
        val logMessage = "OpenVPN Log: $logItem"
        logSink.d(logMessage)
        val message = logItem.getString(context)
        val buffer = logBuffer
        val lock = buffer.lock
        // The flag check and the add happen under one lock, so collecting cannot stop between
        // them.
        lock.lock()
        try {
            // Messages are only kept while the buffer is collecting
            if (buffer.isCollecting) {
                buffer.lines.add(message)
            }
        } finally {
            lock.unlock()
        }
    }
}
