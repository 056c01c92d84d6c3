package com.free.vpn.proxy.hotspot.data.model.config

/**
 * The account balance offer's options: its banners, the extra discount of a balance payment and the
 * top-up offers of the top-up screen.
 */
data class AccountBalanceOptions(
    val banners: List<AccountBalanceBanner>?,
    val extraDiscount: ExtraDiscount?,
    val offers: List<TopUpOffers>? = null,
)

/** A cashback banner, shown where its placement options say when it is enabled. */
data class AccountBalanceBanner(
    val enabled: Boolean?,
    val placementOptions: List<PlacementOption>?,
    val title: LocalizedText?,
    val subtitle: LocalizedText?,
)

/** The discount a payment from the account balance gets when enabled. */
data class ExtraDiscount(
    val enabled: Boolean?,
    val discount: Double?,
)

/** A config text in English and in Chinese (shown in the Chinese locale). */
data class LocalizedText(
    val en: String?,
    val ch: String?,
)
