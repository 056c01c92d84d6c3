package com.free.vpn.proxy.hotspot

/** The extra parameters sent with an order (OrderRequest.orderExtras). */
typealias OrderExtras = List<OrderParam>

/**
 * An extra parameter of an order: its [key], its [value] as text and, when set, the form and
 * query parameters that carry it ([param]).
 */
data class OrderParam(
    val key: String,
    val value: String,
    val param: ParamKeyPair?,
)
