package com.free.vpn.proxy.hotspot.data.model.config

data class DiscountPromoVariant(
    val id: String?,
    val weight: Int,
    /** Sent with each analytics event as this variant's test id. */
    val metricParam: String? = null,
)
