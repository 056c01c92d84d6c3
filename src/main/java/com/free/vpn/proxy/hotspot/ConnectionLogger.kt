package com.free.vpn.proxy.hotspot

/** Where the connection writes its log lines (the app's logger). */
interface ConnectionLogger {
    fun write(message: String)

    fun onDisconnect()
}
