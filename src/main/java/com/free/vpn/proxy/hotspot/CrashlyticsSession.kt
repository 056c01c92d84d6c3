package com.free.vpn.proxy.hotspot

/** The crash-report session that DependencyFactory builds (with 17) for the sign-up, password and profile view models. */
class CrashlyticsSession(val flags: Int)
