package com.free.vpn.proxy.hotspot

/**
 * Defaults of SettingsStore3's server lists, chosen by [id]: 0 the metric (analytics) API URLs,
 * 1 the account API URLs, each made from SettingsStore3's URL patterns with the service's name in
 * place of "<*>"; 2 the remote servers cascade config, which has none.
 */
class SettingsStoreLambda(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> SettingsStore3.defaultApiUrlPatterns.map { it.replace("<*>", "metric") }
        1 -> SettingsStore3.fallbackApiUrlPatterns.map { it.replace("<*>", "account") }
        else -> null
    }
}
