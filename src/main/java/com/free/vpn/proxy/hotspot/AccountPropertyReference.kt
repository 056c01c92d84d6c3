/*
 * Exposes a reflective reference to the account property of AuthState, for reading it by
 * reflection.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import kotlin.reflect.KProperty1

internal object AccountPropertyReference {
    val accountProperty: KProperty1<AuthState, Account?> = AuthState::account
}
