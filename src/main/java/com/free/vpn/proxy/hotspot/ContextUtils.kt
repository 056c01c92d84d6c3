package com.free.vpn.proxy.hotspot

/** Text helpers for the payment engine's order-flow messages. */
object ContextUtils {
    /** A section title line of the order-flow log, e.g. "=== New flow started ===". */
    fun formatTitle(title: String): String = "=== $title ==="
}

/** A field name of an order-flow message, e.g. "Status". */
fun label(name: String): String = name

/** A section title of an order-flow message (as ContextUtils.formatTitle). */
fun title(text: String): String = ContextUtils.formatTitle(text)

/** The text marked with the colour the order-flow message shows it in, e.g. "#FF3CB043" for success. */
fun String.colored(color: String): String = "<font color=\"$color\">$this</font>"
