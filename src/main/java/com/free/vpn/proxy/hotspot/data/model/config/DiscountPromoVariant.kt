package com.free.vpn.proxy.hotspot.data.model.config

data class DiscountPromoVariant(
    val id: String?,
    val weight: Int,
)
