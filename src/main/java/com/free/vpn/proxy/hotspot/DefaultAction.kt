package com.free.vpn.proxy.hotspot

/**
 * The action that runs when a client plugin is closed, until the plugin sets its own (kind 11 is
 * PluginInstaller's): it does nothing.
 */
class DefaultAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
