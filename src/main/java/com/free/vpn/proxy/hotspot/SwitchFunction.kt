package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM

/**
 * A VPN screen state update (VpnToggleLambda hands it to VpnVM.updateState), by [kind]; kind 3:
 * the personal-servers offer from [flag], shown only while the account holds no personal servers.
 */
@Suppress("UNCHECKED_CAST")
class SwitchFunction<S>(private val kind: Int, private val flag: Boolean, private val viewModel: VpnVM) : (S) -> S {
    override fun invoke(state: S): S = when (kind) {
        3 -> (state as FragmentViewState).copy(
            showPersonalServersOffer = flag && viewModel.settings.accountFlow.value?.personalServers.isNullOrEmpty()
        ) as S
        else -> throw IllegalArgumentException("SwitchFunction kind $kind")
    }
}
