package com.free.vpn.proxy.hotspot

/** The profile screen's settings (DependencyFactory id 64: SettingsStoreImpl over AppSettings and SettingsStore3). */
interface SettingsStore2
