package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState

/** The VPN state as the screen and the status notification show it. */
enum class VpnUiState {
    IDLE,
    DISCONNECTED,
    BUFFERING,
    CONNECTED,
}

/** The UI state of this connection state; an error has none (it is shown on its own). */
fun VpnConnectionState.toUiState(): VpnUiState? = when (this) {
    is VpnConnectionState.Idle -> VpnUiState.IDLE
    is VpnConnectionState.Disabled -> VpnUiState.DISCONNECTED
    VpnConnectionState.Connecting, VpnConnectionState.WaitingIpChange, VpnConnectionState.Reconnecting -> VpnUiState.BUFFERING
    VpnConnectionState.Connected, VpnConnectionState.Reconnected -> VpnUiState.CONNECTED
    is VpnConnectionState.Error -> null
}
