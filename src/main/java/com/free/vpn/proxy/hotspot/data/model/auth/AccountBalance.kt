package com.free.vpn.proxy.hotspot.data.model.auth

/** Money on the account: balance as the server formats it, amount as a number. */
data class AccountBalance(
    val balance: String? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val transaction: List<Transaction>? = null,
    val isAutoRenew: Boolean? = null,
)
