package com.free.vpn.proxy.hotspot

/**
 * Called by MainVM before it reads the welcome screen's settings. SettingsStore3 reads its values
 * when asked, so there is nothing left to load; the first commit names no other work for it.
 */
fun ensureSettingsLoaded() = Unit
