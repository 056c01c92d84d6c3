package com.free.vpn.proxy.hotspot.data.model.vpn

/**
 * The state of one VPN connection as the app tracks it, from the engine's levels (VpnStateListener)
 * and the app's own timeouts.
 */
sealed class VpnConnectionState {
    class Idle : VpnConnectionState()

    object Connecting : VpnConnectionState()

    object WaitingIpChange : VpnConnectionState()

    object Connected : VpnConnectionState()

    object Reconnecting : VpnConnectionState()

    object Reconnected : VpnConnectionState()

    class Disabled : VpnConnectionState()

    data class Error(val errorType: VpnErrorType, val message: String? = null) : VpnConnectionState()

    override fun toString(): String = javaClass.simpleName
}
