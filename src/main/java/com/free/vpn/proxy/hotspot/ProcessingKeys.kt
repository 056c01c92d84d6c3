package com.free.vpn.proxy.hotspot

/** The payment library's setting that its pay-channel choice reads: the active order's method. */
object ProcessingKeys {
    val key: ConfigEntry = PreferenceKey(2)
}
