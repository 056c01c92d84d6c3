package com.free.vpn.proxy.hotspot.data.model.config

/**
 * How the subscription screens present a running discount promo: the special promo card
 * ([Default]) or the preoffer countdown card ([Preoffer]).
 */
enum class DiscountPromoVariantType { Default, Preoffer }
