package com.free.vpn.proxy.hotspot

/** Loads the app's remote configs and stores them. */
interface ConfigLoader {
    suspend fun loadConfig()
}
