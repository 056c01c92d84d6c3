package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.protocol.User

/**
 * Puts the saved account on the crash-report scope: its email and phone identify the user; a null
 * account clears it. kind is kept for the call site's shape and is always 0.
 */
class AccountChanged(
    private val kind: Int,
    private val account: Account?,
    private val repository: AccountRepository2,
) : ScopeCallback {
    override fun run(scope: IScope) {
        scope.user = account?.user?.let { user ->
            User().apply {
                email = user.email
                username = user.phone
            }
        }
    }
}
