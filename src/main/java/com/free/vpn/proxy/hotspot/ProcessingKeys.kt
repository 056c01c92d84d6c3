package com.free.vpn.proxy.hotspot

/** The payment library's setting that its pay-channel choice reads: the active order's method. */
object ProcessingKeys {
    val key: ConfigEntry = PreferenceKey(2)

    /** The stored processings config (lib_processings.json). */
    val processingsConfig: ConfigEntry = PreferenceKey(1)

    /** The stored engines config (lib_engines.json). */
    val enginesConfig: ConfigEntry = PreferenceKey(3)
}
