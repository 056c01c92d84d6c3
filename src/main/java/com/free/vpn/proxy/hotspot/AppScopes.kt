package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object AppScopes {
    val mainScope: CoroutineScope = MainScope()
    val defaultValue = LogCategory.Default
    /** The log tag of the config loading messages (as ConfigFetchCoroutine's). */
    const val logTag = "ConfigClient"
    /**
     * This must be assigned before koin is read, or an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var koinContext: DiApplication
    val koin: RegistryHolder
        get() = koinContext.container
}
