/*
 * Pairs a premium flag with a connection state; defaults are non-premium and Idle.
 */
package com.free.vpn.proxy.hotspot

data class VpnState(
    val isPremium: Boolean = false,
    val state: ConnectionState = ConnectionState.Idle
)
