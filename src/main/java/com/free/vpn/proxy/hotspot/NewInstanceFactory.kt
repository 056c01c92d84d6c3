package com.free.vpn.proxy.hotspot

import io.ktor.client.plugins.SaveBodyPluginConfig

object NewInstanceFactory : () -> SaveBodyPluginConfig {
    /**
     * Every call returns a new SaveBodyPluginConfig, never a shared one.
     */
    override fun invoke(): SaveBodyPluginConfig = SaveBodyPluginConfig()
}
