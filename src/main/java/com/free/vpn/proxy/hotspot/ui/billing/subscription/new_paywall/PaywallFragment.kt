package com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall

import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment

/**
 * The paywall's base, named by its state and view model: the subscription screens' base
 * (its state is [com.free.vpn.proxy.hotspot.SbsViewState], its view model [SbsViewModel]).
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias PaywallFragment<S, VM> = BaseSubscriptionFragment
