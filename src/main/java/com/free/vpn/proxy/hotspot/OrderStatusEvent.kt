package com.free.vpn.proxy.hotspot

/** The status an order of the subscription screens reached (a trial order says so). */
data class OrderStatusEvent(
    val orderId: String?,
    val status: OrderStatus,
    val isTrial: Boolean = false,
) : SubscriptionEvent
