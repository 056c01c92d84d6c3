/*
 * Records plugins by key. Each installPlugin call replaces the key's config with an ActionHandler
 * built from any earlier config and the new block, while the dispatch entry is added only on the
 * first install. Both validation flags start as true.
 */
package com.free.vpn.proxy.hotspot

import java.util.LinkedHashMap

class PluginRegistry {

    val installedPlugins: LinkedHashMap<AttributeKey2<*>, DispatchFunction2> = linkedMapOf()
    val pluginConfigs: LinkedHashMap<AttributeKey2<*>, Any.() -> Unit> = linkedMapOf()
    val pluginHooks: LinkedHashMap<AttributeKey2<*>, Any> = linkedMapOf()
    val interceptors: ConfigBlockLambda = ConfigBlockLambda(29)
    var responseValidationEnabled: Boolean = true
    var requestValidationEnabled: Boolean = true

    init {
        // Read only for its side effect of initialising PlatformFlags
        val developmentMode = PlatformFlags.developmentMode
    }

    fun installPlugin(plugin: KeyedProvider, configure: Any.() -> Unit) {
        val existing = pluginConfigs[plugin.key]
        // existing is null on the first install for a key.
        pluginConfigs[plugin.key] = ActionHandler(9, existing, configure)

        if (!installedPlugins.containsKey(plugin.key)) { installedPlugins[plugin.key] = DispatchFunction2(plugin, 22) }
    }
}
