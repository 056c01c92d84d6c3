/*
 * In mode 0, marks the client ready when a cached config can be prepared, then replaces any fetch
 * job with a new fetchConfigs launch and returns Unit. Any other mode returns loadConfigs for the
 * request's configs.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.launch

class CacheInitializer(private val configClient: ConfigClient, private val params: FetchRequest, private val mode: Int) {
    suspend fun run(): Any? =
        when (mode) {
            0 -> {
                if (configClient.prepareConfig()) {
                    configClient.ready.value = true

                    ConfigClient.logMessage(AppScopes.logTag, "Initialized from cache")
                }
                // Cancelling first stops a fetch from an earlier run from running alongside the
                // new one.
                configClient.job?.cancel()
                configClient.job = AppScopes.mainScope.launch {
                    fetchConfigs(configClient, params)
                }
                Unit
            }

            else -> configClient.loadConfigs(params.configs)
        }
}
