package com.free.vpn.proxy.hotspot.data.model.config

/** The discount promo variants of the app config; one is picked by weight. */
data class DiscountPromoConfig(
    val variants: List<DiscountPromoVariant>?,
)
