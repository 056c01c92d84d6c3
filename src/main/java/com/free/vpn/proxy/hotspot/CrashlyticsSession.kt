package com.free.vpn.proxy.hotspot

/** The crash-report session that DependencyFactory builds (with 17) for the sign-up, password and profile view models. */
class CrashlyticsSession(val flags: Int) {
    /** ConfigHolder2's default config: no file reads the three leading values. */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int) : this(flags)
}
