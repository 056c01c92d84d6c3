package com.free.vpn.proxy.hotspot

/**
 * The scopes of a container; definitions without a scope of their own live in the root scope.
 */
class ScopeTable(owner: RegistryHolder) {
    val rootScope = DiScope(rootScopeQualifier, owner)

    companion object {
        val rootScopeQualifier = NamedQualifier("_root_")
    }
}
