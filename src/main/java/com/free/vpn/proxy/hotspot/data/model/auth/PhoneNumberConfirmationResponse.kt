package com.free.vpn.proxy.hotspot.data.model.auth

/**
 * Answer of the account server to a password restore: for a phone number it carries the
 * confirmation code sent by SMS, which the user then types.
 */
data class PhoneNumberConfirmationResponse(
    val success: Boolean = false,
    val code: String? = null,
    val message: String? = null,
)
