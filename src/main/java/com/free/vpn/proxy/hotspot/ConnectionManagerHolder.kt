package com.free.vpn.proxy.hotspot

/**
 * The payment library's entry object (DependencyFactory #14), taken on first use from the
 * library's container that AppStartupTask starts.
 */
object ConnectionManagerHolder {
    val lazyInstance: Lazy<Any?> = lazy {
        (DiGlobal.container().registry as ScopeTable).rootScope.get(DefaultConnectionManager::class, null)
    }
}
