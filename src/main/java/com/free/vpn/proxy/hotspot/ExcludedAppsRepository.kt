package com.free.vpn.proxy.hotspot

/** Split tunnelling's per-app choices, kept in AppPrefs.excludedAppsPrefs. */
object ExcludedAppsRepository {

    /** Stores whether [packageName] stays out of the VPN and marks the list as changed. */
    fun setExcluded(packageName: String, isExcluded: Boolean) =
        EffectCoroutine(5, packageName, isExcluded).invokeSuspend()
}
