package com.free.vpn.proxy.hotspot

/** Defaults of SettingsStore3's object preferences. */
object StoreDefaults {
    /** No stored object means null. */
    val objectDefault: () -> Any? = { null }
}
