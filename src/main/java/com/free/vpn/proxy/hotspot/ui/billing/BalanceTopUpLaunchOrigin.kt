package com.free.vpn.proxy.hotspot.ui.billing

/** Screen the balance top-up was opened from; passed as the "origin" navigation argument. */
enum class BalanceTopUpLaunchOrigin {
    Default,
    SubscriptionScreen,
    UpdateVipScreen,
}
