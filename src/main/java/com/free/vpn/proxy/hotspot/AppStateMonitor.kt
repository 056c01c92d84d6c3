package com.free.vpn.proxy.hotspot

import android.content.Context

/** The app's context with its account settings and analytics (DependencyFactory #37). */
class AppStateMonitor(
    val context: Context,
    val settings: AppSettings,
    val analytics: AnalyticsTracker,
)
