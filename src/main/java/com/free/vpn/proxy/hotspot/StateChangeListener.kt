package com.free.vpn.proxy.hotspot

/** Hears connectivity changes: connected is the new state. */
fun interface StateChangeListener {
    fun dispatch(connected: Boolean)
}
