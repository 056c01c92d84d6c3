package com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM

/** The paywall's view model: the subscription screens' one, which its pay-method sheet shares. */
typealias SbsViewModel = SubscriptionVM
