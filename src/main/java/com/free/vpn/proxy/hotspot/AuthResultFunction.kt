package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import io.reactivex.functions.Function
import java.io.IOException

/**
 * Stores the account the session check got back: kind 0 for the refresh of a stored session, any
 * other kind for the device registered without one. A refused check stores nothing. A device that
 * never signed up (no e-mail or phone) keeps only its session and the connection's credentials: a
 * stored account is a signed-in user (AppSettings.hasSandboxSubscription), whom the paywall no
 * longer sends to the sign-up.
 */
class AuthResultFunction(
    private val resolver: AuthSessionResolver,
    private val kind: Int,
) : Function<AccountResponse, SubscriptionResult2> {
    override fun apply(response: AccountResponse): SubscriptionResult2 {
        if (response.isError || response.account?.success != true) {
            return SubscriptionResult2.Error(IOException(response.message ?: "Session check refused"))
        }
        val source = if (kind == 0) AttributionSource.Account else AttributionSource.UNDEFINED
        val user = response.account?.user
        if (user?.email.isNullOrBlank() && user?.phone.isNullOrBlank()) {
            val store = resolver.settings as AppSettingsImpl
            response.account?.apply {
                token?.takeIf { it.isNotBlank() }?.let { store.saveString("nekot_tnuocca", it) }
                // The connection's credentials, stored decoded as saveLoginResponse stores them.
                radiusLogin?.takeIf { it.isNotBlank() }?.let { store.saveString("radius_login", decodeBase64ToString(it).orEmpty()) }
                radiusPassword?.takeIf { it.isNotBlank() }?.let { store.saveString("radius_pass", decodeBase64ToString(it).orEmpty()) }
            }
        } else {
            resolver.settings.saveLoginResponse(response, source)
        }
        resolver.attributionRepository.save(response)
        return SubscriptionResult2.Success(response)
    }
}
