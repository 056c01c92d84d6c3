package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The VPN connection as the screens and the trial see it (ConnectManager): the button's state, the
 * tunnel's state and its log lines, and the button's actions.
 */
interface ConnectionManager {
    val state: StateFlow<ConnectionState>

    val vpnStatus: StateFlow<VpnConnectionState>

    val cascadeEvents: SharedFlow<String>

    fun toggleConnection()

    fun onVpnButtonClicked() = toggleConnection()

    fun disconnect()
}
