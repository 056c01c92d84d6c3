package com.free.vpn.proxy.hotspot

/** The account settings and the settings store together, as the profile screen gets them. */
interface SettingsStore2
