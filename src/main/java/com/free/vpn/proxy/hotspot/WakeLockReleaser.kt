package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus

/**
 * The VPN screen's state updates that VpnViewModelCollector hands to VpnVM.updateState, one per
 * [kind]: 7 the VIP status, 8 the connection state, 9 the tutorial step, 10 the subscription status
 * (an active one, trial included, makes the user premium).
 */
class WakeLockReleaser(@JvmField val value: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? {
        state as FragmentViewState
        return when (kind) {
            7 -> state.copy(vipStatus = value as VipStatus)
            8 -> state.copy(vpnState = state.vpnState.copy(state = value as ConnectionState))
            9 -> state.copy(tutorialStep = value as TutorialStep?)
            else -> state.copy(vpnState = state.vpnState.copy(isPremium = (value as SubscriptionStatus).isActive))
        }
    }
}
