package com.free.vpn.proxy.hotspot

object DslUtils {
    /** A module with the definitions that the declaration registers on it. */
    fun module(declaration: (InstanceRegistry) -> Unit): InstanceRegistry {
        val module = InstanceRegistry()
        declaration(module)
        return module
    }

    fun <T> toImmutable(list: List<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))
}
