package com.free.vpn.proxy.hotspot.data.model.auth

/**
 * The signed-in account as the account server returns it (stored as JSON by AccountRepository2).
 * apiError is the server's error code when it refused the request (see AccountApiError).
 */
data class Account(
    val success: Boolean = false,
    val token: String? = null,
    val user: User? = null,
    val generalSubscription: Subscription? = null,
    val vipSubscription: Subscription? = null,
    val vipStatus: VipStatus? = null,
    val devices: MutableList<Device>? = null,
    val radiusLogin: String? = null,
    val radiusPassword: String? = null,
    val accountBalance: AccountBalance? = null,
    val personalServers: List<PersonalServer>? = null,
    val apiError: Int? = null,
    /** Whether the server offers this account the upgrade to VIP. */
    val canUpdateToVip: Boolean? = null,
    /** Whether the server lets this account buy personal servers. */
    val canPurchasePersonalServers: Boolean? = null,
) {
    /** End date ("yyyy-MM-dd") of the VIP subscription while it runs; null without one. */
    val subscriptionExpiry: String?
        get() = vipSubscription?.takeIf { !it.isExpired() }?.endAtUtc

    /** That date as the app shows it ("yyyy.MM.dd", as on the profile). */
    val formattedExpiryDate: String?
        get() = subscriptionExpiry?.replace('-', '.')

    data class User(
        val login: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val token: String? = null,
        val platform: String? = null,
        val promoCode: PromoCode? = null,
        val gclid: String? = null,
        val clickId: String? = null,
        val trafficSource: String? = null,
        val utmTerm: String? = null,
        val source: String? = null,
    ) {
        /** Signed up with an email; else with a phone number. */
        val isEmail: Boolean
            get() = !email.isNullOrBlank()
    }

    data class PromoCode(
        val code: String? = null,
        val type: String? = null,
    )

    /** A personal server of the account: its country and whether its subscription runs. */
    data class PersonalServer(
        val countryCode: String? = null,
        val isActive: Boolean = false,
    )
}
