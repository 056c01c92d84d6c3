package com.free.vpn.proxy.hotspot

/**
 * This class only holds settings and settingsStore. It declares no members of its own.
 */
class SettingsStoreImpl(
   val settings: AppSettings,
   val settingsStore: SettingsStore3
) : SettingsStore2
