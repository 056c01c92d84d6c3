package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin

/**
 * An action on a fragment. Kind 14, the special-offer banner of the VPN screen, opens the
 * subscriptions screen as a discount promo.
 */
class FragmentLambda(val fragment: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        NavigationUtils.navigate(
            fragment as Fragment,
            OpenSubscriptionsDirections(SbsScreenLaunchOrigin.Default, false, false, true, false, false),
            null
        )
    }
}
