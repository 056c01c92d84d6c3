package com.free.vpn.proxy.hotspot

/** The monotonic clock's zero: a reading is `System.nanoTime()` less [startNanos]. */
object Timer {
    @JvmField
    val startNanos: Long = System.nanoTime()
}
