package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/**
 * The main VPN screen's state (VpnVM): connection, tutorial step shown instead of it, chosen
 * server, the update-to-VIP offer, the personal-servers offer (only without personal servers) and
 * the account's VIP status.
 */
data class FragmentViewState(
    val vpnState: VpnState = VpnState(),
    val tutorialStep: TutorialStep? = null,
    val server: Server? = null,
    val showUpdateToVip: Boolean = false,
    val showPersonalServersPromo: Boolean = false,
    val vipStatus: VipStatus = VipStatus.None,
)
