package com.free.vpn.proxy.hotspot.data.model.auth

/** A movement on the account balance; createdAt is in seconds. A positive amount tops the balance up. */
data class Transaction(
    val orderRef: String? = null,
    val amount: Double = 0.0,
    val createdAt: String? = null,
) {
    fun isUp(): Boolean = amount >= 0
}
