package com.free.vpn.proxy.hotspot

/** The screen name that analytics events carry. */
object AnalyticsScreens {
    /** [screen], or [default] when no screen is named. */
    @JvmStatic
    fun screenName(screen: String?, default: String): String = screen ?: default
}
