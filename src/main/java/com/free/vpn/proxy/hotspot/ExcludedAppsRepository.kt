package com.free.vpn.proxy.hotspot

/** Split tunnelling's per-app choices, kept in AppPrefs.excludedAppsPrefs. */
object ExcludedAppsRepository {

    /** Stores whether [packageName] stays out of the VPN and marks the list as changed. */
    fun setExcluded(packageName: String, isExcluded: Boolean) =
        EffectCoroutine(5, packageName, isExcluded).invokeSuspend()

    /** The packages that stay out of the VPN: each stored choice, else the config's default list. */
    fun excludedApps(): Set<String> {
        val defaults = AppPrefs.excludedApps.orEmpty()
        return (defaults + AppPrefs.excludedAppsPrefs.all.keys).filterTo(HashSet()) {
            AppPrefs.excludedAppsPrefs.getBoolean(it, it in defaults)
        }
    }
}
