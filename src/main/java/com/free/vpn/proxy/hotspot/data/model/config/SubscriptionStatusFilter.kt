package com.free.vpn.proxy.hotspot.data.model.config

/** Which accounts a config entry applies to, by their subscription: all, in trial, paid or expired. */
enum class SubscriptionStatusFilter {
    All,
    Trial,
    Paid,
    Expired,
}
