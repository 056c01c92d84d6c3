package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account

/** State of the profile screen: the signed-in account and whether it has VIP. */
data class AuthState(
    val isLoading: Boolean,
    val account: Account?,
    val isVip: Boolean,
)
