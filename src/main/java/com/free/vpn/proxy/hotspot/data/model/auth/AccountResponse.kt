package com.free.vpn.proxy.hotspot.data.model.auth

/** Answer of the account server: the account on success, else an error code and message. */
data class AccountResponse(
    val account: Account? = null,
    val isError: Boolean = false,
    val code: Int? = null,
    val message: String? = null,
    val status: String? = null,
)
