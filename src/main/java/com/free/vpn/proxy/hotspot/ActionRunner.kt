package com.free.vpn.proxy.hotspot

/** Runs the actions of tapped rows and buttons (ClickRouter kinds 15 and 16). */
fun interface ActionRunner {
    fun perform(action: () -> Unit)
}
