package com.free.vpn.proxy.hotspot

/** Text helpers for the payment engine's order-flow messages. */
object ContextUtils {
    /** A section title line of the order-flow log, e.g. "=== New flow started ===". */
    fun formatTitle(title: String): String = "=== $title ==="
}
