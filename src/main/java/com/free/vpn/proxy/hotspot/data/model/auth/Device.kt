package com.free.vpn.proxy.hotspot.data.model.auth

/** A device signed in to the account; aToken identifies it to the account server. */
data class Device(
    val aToken: String? = null,
    val deviceName: String? = null,
    val deviceType: String? = null,
    val platform: String? = null,
    val userId: String? = null,
    val email: String? = null,
    /** Set by the account server once the device was logged out. */
    val logoutStatus: Boolean = false,
)
