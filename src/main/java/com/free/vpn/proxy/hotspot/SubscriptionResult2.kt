package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

/** Outcome of the session check at start (AuthSessionResolver.request). */
sealed interface SubscriptionResult2 {
    data class Success(val response: AccountResponse) : SubscriptionResult2

    data class Error(val throwable: Throwable) : SubscriptionResult2
}
