package com.free.vpn.proxy.hotspot.data.model.config

/** The subscription screen variants the config server offers. */
data class SubscriptionScreenConfig(
    val subscriptions: List<SubscriptionConfigVariant>?,
)
