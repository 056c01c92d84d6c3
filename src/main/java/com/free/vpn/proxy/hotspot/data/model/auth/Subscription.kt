package com.free.vpn.proxy.hotspot.data.model.auth

/**
 * A general or VIP subscription of the account. endAt and endAtUtc are dates as the server writes
 * them ("yyyy-MM-dd"); a lifetime subscription never expires.
 */
data class Subscription(
    val productId: String? = null,
    val orderRef: String? = null,
    val subscriptionStatus: SubscriptionStatus? = null,
    val endAt: String? = null,
    val endAtUtc: String = "",
    val lifetime: Boolean = false,
    /** The plan's name as the profile shows it, and its Chinese form. */
    val name: String? = null,
    val nameCn: String? = null,
) {
    fun isLifetime(): Boolean = lifetime

    fun isExpired(): Boolean = !lifetime && subscriptionStatus?.isActive != true
}
