/*
 * Configures HTTP client plugins, and kind selects what each call does. Kinds 2 and 3 install
 * plugins into a registry and give content negotiation a new instance of this class with kind 0 or
 * 1. That instance then registers the JSON format taken from the DI scope. Kind 2 also installs an
 * extra plugin and registers JSON for the application JSON type, while kind 3 registers it for the
 * fallback content type.
 */
package com.free.vpn.proxy.hotspot

class HttpClientConfigLambda(
    val plugin: DiScope,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val config = p0 as ContentNegotiationConfig
                registerJson(
                    config,
                    plugin.get(JsonFormat::class, null) as JsonFormat,
                    ApplicationContentTypes.json
                )
            }
            1 -> {
                val config = p0 as ContentNegotiationConfig
                val json = plugin.get(JsonFormat::class, null) as JsonFormat
                registerJson(config, json, FallbackContentTypes.any)
            }
            2 -> {
                val registry = p0 as PluginRegistry
                registry.install(ClientSetupPlugin.key, ConfigLambda(11))
                registry.install(ContentNegotiationPlugin.key, HttpClientConfigLambda(plugin, 0))
                registry.install(ExtraClientPlugin.key, ConfigLambda(28))
            }
            else -> {
                // Every kind other than 0, 1 and 2 ends up here.
                val registry = p0 as PluginRegistry
                registry.install(ClientSetupPlugin.key, ConfigLambda(12))
                registry.install(ContentNegotiationPlugin.key, HttpClientConfigLambda(plugin, 1))
            }
        }
    }
}
