// Stand-in for the de.blinkt.openvpn engine (not served by any registry): one line of the engine's log.
package de.blinkt.openvpn.core

import android.content.Context

class LogItem(val message: String, val time: Long = System.currentTimeMillis()) {

    fun getString(context: Context?): String = message

    override fun toString(): String = message
}
