package com.free.vpn.proxy.hotspot.data.model.config

/** The account balance screen variants of the app config; one is picked by weight. */
data class AccountBalanceConfig(
    val variants: List<AccountBalanceVariant>?,
)
