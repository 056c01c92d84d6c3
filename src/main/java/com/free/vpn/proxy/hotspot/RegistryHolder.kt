package com.free.vpn.proxy.hotspot

import android.content.Context

/**
 * The container of the processing library: its logger, its instance store and, in registry, its
 * scope table.
 */
class RegistryHolder(val context: Context? = null) {
    var logger: Any = AppLogger()
    val instanceStore = InstanceRegistry().also { it.owner = this }
    var registry: Any? = ScopeTable(this)
}
