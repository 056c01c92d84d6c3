/*
 * Picks an authentication path. If the session string stored in app settings is non-blank, it
 * authenticates with that string; otherwise it requests an account through orderIdfa. Either
 * Single is mapped by an AuthResultFunction variant (0 or 1) into a SubscriptionResult2.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import io.reactivex.Single

class AuthSessionResolver(
    @JvmField val context: Context,
    @JvmField val settings: AppSettings,
    settingsStore: SettingsStore3,
    @JvmField val attributionRepository: AttributionDataRepository,
) {

    fun loadAuthState(): Single<SubscriptionResult2> {
        // Any AppSettings implementation other than AppSettingsImpl makes this cast throw
        // ClassCastException.
        val store = settings as AppSettingsImpl
        val session = store.getString("nekot_tnuocca")
        // An empty or whitespace-only value counts as no session.
        return if (!session.isBlank()) {
            val single = AccountRepository.auth(store.getString("nekot_tnuocca"), null, true)
            single.map(AuthResultFunction(this, 0))
        } else {
            val single: Single<AccountResponse> = AccountRepository.orderIdfa()
            single.map(AuthResultFunction(this, 1))
        }
    }
}
