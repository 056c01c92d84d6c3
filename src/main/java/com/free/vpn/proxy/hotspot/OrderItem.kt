package com.free.vpn.proxy.hotspot

/** One message of the order flow's log (AppFlows): its text, an id, and how it is shown. */
data class OrderItem(
    val value: String,
    val id: String? = null,
    val type: MessageType = MessageType.Text,
)
