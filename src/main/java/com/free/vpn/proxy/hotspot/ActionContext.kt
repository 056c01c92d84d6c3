package com.free.vpn.proxy.hotspot

/**
 * The request context that ConfigFetcher builds for each order: the app's fixed identity, the
 * stored attribution and contact values, the install date, which pay apps are installed, the
 * stored params, the availability tags that select the processings, the device id and the API
 * domain (the payment library's base URL, that the engine's order URLs name as {api_domain}).
 */
data class ActionContext(
    val platform: String,
    val appName: String,
    val appVersion: String,
    val source: String,
    val trafficSource: String,
    val email: String,
    val phone: String,
    val accountToken: String,
    val inviteCode: String,
    val referralCode: String,
    val clickId: String,
    val zoneId: String,
    val installDate: String,
    val hasAlipayApp: Boolean,
    val hasWechatApp: Boolean,
    val params: String?,
    val availabilityTags: List<String>,
    val deviceId: String,
    val apiDomain: String,
) {
    /** The email when it is non-empty, else the phone. */
    val contact: String
        get() = if (email.isNotEmpty()) email else phone
}
