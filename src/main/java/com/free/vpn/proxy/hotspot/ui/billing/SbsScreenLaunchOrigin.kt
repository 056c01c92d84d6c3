package com.free.vpn.proxy.hotspot.ui.billing

/** Screen the subscriptions screen was opened from; passed as the "launchSrc" navigation argument. */
enum class SbsScreenLaunchOrigin {
    Default,
    Servers,
}
