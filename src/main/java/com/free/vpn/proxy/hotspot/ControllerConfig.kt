package com.free.vpn.proxy.hotspot

/** A no-argument action by kind; kind 5 is a stand-alone tutorial pop-up's background action, which does nothing. */
class ControllerConfig(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
