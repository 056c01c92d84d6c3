package com.free.vpn.proxy.hotspot.data.model.config

/** Whether a subscription item sits on a light or a dark background; its icons and selectors follow. */
enum class ItemBackgroundScheme {
    Light, Dark
}
