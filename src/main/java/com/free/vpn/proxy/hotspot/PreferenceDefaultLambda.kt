package com.free.vpn.proxy.hotspot

/**
 * Default values of SettingsStore3's preferences, chosen by [id]: 27 and 20 false (flags), 19 and
 * 28 zero (times and durations), 29 the config API URLs (SettingsStore3.defaultCdnUrls).
 */
class PreferenceDefaultLambda(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        19, 28 -> 0L
        29 -> SettingsStore3.defaultCdnUrls.toList()
        else -> false
    }
}
