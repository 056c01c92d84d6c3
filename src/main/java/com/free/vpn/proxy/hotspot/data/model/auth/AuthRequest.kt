package com.free.vpn.proxy.hotspot.data.model.auth

/**
 * Body of an account server request. The device fields (idfa, deviceName, platform) go with every
 * request; the others only where the endpoint needs them.
 */
data class AuthRequest(
    val idfa: String? = null,
    val deviceName: String? = null,
    val platform: String = "android",
    val token: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val password: String? = null,
    val newPassword: String? = null,
    val code: String? = null,
    val promoCode: String? = null,
    val aToken: String? = null,
    val vendorId: Int? = null,
    val amount: Float? = null,
    val productId: String? = null,
    val orderId: String? = null,
    val tokenData: String? = null,
    val sandboxMode: Boolean? = null,
    val status: String? = null,
    val refresh: Boolean? = null,
    val force: Boolean? = null,
    val autoRenew: Boolean? = null,
    /** A sign-up from the trial screen (dest_daily_trial), which starts the account with the trial. */
    val trial: Boolean? = null,
)
