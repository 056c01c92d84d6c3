package com.free.vpn.proxy.hotspot

/**
 * A state reducer by kind that writes [flag] into a screen state; kind 1: the profile's
 * (AuthState) loading flag, kind 2: the VPN screen's update-to-VIP offer (FragmentViewState).
 */
@Suppress("UNCHECKED_CAST")
class VpnStateUpdate<S>(private val flag: Boolean, private val kind: Int) : (S) -> S {
    override fun invoke(state: S): S = when (kind) {
        1 -> (state as AuthState).copy(isLoading = flag) as S
        2 -> (state as FragmentViewState).copy(showUpdateToVip = flag) as S
        else -> throw IllegalArgumentException("VpnStateUpdate kind $kind")
    }
}
