package com.free.vpn.proxy.hotspot

import android.content.Context

/** The app's context with its account settings and settings store (DependencyFactory #62). */
class AppEnvironment(
    val context: Context,
    val settings: AppSettings,
    val settingsStore: SettingsStore3,
)
