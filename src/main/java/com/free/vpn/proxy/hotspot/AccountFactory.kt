/*
 * A no-argument function object that returns a new AuthState(false, null, false) on every call.
 */
package com.free.vpn.proxy.hotspot

object AccountFactory : () -> AuthState {
    override fun invoke(): AuthState {
        return AuthState(false, null, false)
    }
}
