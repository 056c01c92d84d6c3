package com.free.vpn.proxy.hotspot.data.model.config

/**
 * The cross-promo banner's section of the app config (MainAppConfig): whether it is on, whom it is
 * shown to, the promo page and the banner's image (a URL, else a drawable named by
 * [fallbackBannerResId]).
 */
data class CrossPromoConfig(
    val enabled: Boolean,
    val showConf: CrossPromoShowConf?,
    val promoUrl: String?,
    val bannerUrl: String?,
    val fallbackBannerResId: String?,
)

/** Whom the cross-promo banner is shown to, and to which percentage of devices. */
data class CrossPromoShowConf(
    val showType: CrossPromoShowType?,
    val percentage: Int?,
)
