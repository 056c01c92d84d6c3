/*
 * Exposes AuthState's isLoading property reference as a reusable top-level value.
 */
package com.free.vpn.proxy.hotspot

val IsLoadingProperty2 = AuthState::isLoading
