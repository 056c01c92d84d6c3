package com.free.vpn.proxy.hotspot

/** The app and device that a session's ApplicationInfo2 describes. */
data class AndroidAppInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
)
