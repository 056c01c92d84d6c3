package com.free.vpn.proxy.hotspot.data.model.auth

/** Answer of the account server to deleting the account. */
data class DeleteAccountResponse(
    val success: Boolean = false,
    val message: String? = null,
)
