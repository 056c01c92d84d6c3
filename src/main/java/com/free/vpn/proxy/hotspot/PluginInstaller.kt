/*
 * Gathers a client plugin's hooks: each addHook call appends the hook and its handler to hooks, in
 * call order.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.client.plugins.api.ClientHook

class PluginInstaller(key: AttributeKey2, val client: ChannelOwner, val pluginConfig: Any) {
    val hooks = ArrayList<HookPair>()
    val cache = DefaultAction(11)

    fun addHook(hook: ClientHook<*>, phase: SuspendLambdaBase) {
        val entry = HookPair(hook, phase)
        hooks.add(entry)
    }
}
