package com.free.vpn.proxy.hotspot.data.model.config

data class DiscountPromoVariant(
    val id: String?,
    val weight: Int,
    /** Sent with each analytics event as this variant's test id. */
    val metricParam: String? = null,
    /** Texts for the drawer's discount label; one is picked at random each time it is shown. */
    val titles: List<String>? = null,
    /** The promo card on the main screen. */
    val mainScreenBanner: MainScreenBannerConf? = null,
    /** How the promo shows: as the special promo card, or first as the pre-offer screen. */
    val type: DiscountPromoVariantType? = null,
)
