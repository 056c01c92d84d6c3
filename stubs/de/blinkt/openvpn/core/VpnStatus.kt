// Stand-in for the de.blinkt.openvpn engine (not served by any registry): the status hub that hands
// the engine's states and log lines to the listeners the app registers.
package de.blinkt.openvpn.core

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

object VpnStatus {

    interface StateListener {
        fun updateState(state: String, message: String, logId: Int, level: ConnectionStatus?, intent: Intent?)

        fun setConnectedVPN(uuid: String?)
    }

    interface LogListener {
        fun newLog(logItem: LogItem)
    }

    private val stateListeners = CopyOnWriteArrayList<StateListener>()
    private val logListeners = CopyOnWriteArrayList<LogListener>()

    @JvmStatic
    fun addStateListener(listener: StateListener) {
        stateListeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    @JvmStatic
    fun addLogListener(listener: LogListener) {
        logListeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeLogListener(listener: LogListener) {
        logListeners.remove(listener)
    }

    @JvmStatic
    fun updateStateString(state: String, message: String, level: ConnectionStatus) {
        logInfo("$state $message")
        stateListeners.forEach { it.updateState(state, message, 0, level, null) }
    }

    @JvmStatic
    fun logInfo(message: String) {
        val item = LogItem(message)
        logListeners.forEach { it.newLog(item) }
    }
}
