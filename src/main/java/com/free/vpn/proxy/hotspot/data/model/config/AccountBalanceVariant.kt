package com.free.vpn.proxy.hotspot.data.model.config

data class AccountBalanceVariant(
    val id: String?,
    val weight: Int,
)
