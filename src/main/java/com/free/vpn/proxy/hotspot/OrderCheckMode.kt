package com.free.vpn.proxy.hotspot

/** How ActivityHost checks an order: as a suspend call, or on an Rx chain it blocks for. */
enum class OrderCheckMode {
    Suspend,
    Blocking;

    fun isBlocking(): Boolean = this == Blocking
}
