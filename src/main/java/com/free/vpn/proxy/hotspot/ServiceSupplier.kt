package com.free.vpn.proxy.hotspot

/** Hands out a system service (the connectivity manager) when the monitor first needs it. */
fun interface ServiceSupplier {
    fun get(): Any?
}
