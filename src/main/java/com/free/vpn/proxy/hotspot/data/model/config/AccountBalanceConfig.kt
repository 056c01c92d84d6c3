package com.free.vpn.proxy.hotspot.data.model.config

/**
 * The account balance screen variants of the app config; one is picked by weight. Its options hold
 * the cashback banners and the extra discount of a payment from the balance.
 */
data class AccountBalanceConfig(
    val variants: List<AccountBalanceVariant>?,
    val options: AccountBalanceOptions? = null,
)
