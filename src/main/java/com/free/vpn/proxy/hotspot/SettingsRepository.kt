package com.free.vpn.proxy.hotspot

/** The type of the sessions data store (SettingsStore); callers use the store's own members. */
interface SettingsRepository
