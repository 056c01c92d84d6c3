package com.free.vpn.proxy.hotspot.data.model.config

/** Where a cashback banner of the account balance config is shown. */
enum class PlacementOption {
    Subscription,
}
