package com.free.vpn.proxy.hotspot.data.model.config

/** Which subscription screen a config variant opens. */
enum class SubscriptionScreenType {
    Default,
    NewPaywall,
}
