package com.free.vpn.proxy.hotspot

import kotlin.reflect.KClass

/**
 * A scope of the container: looks definitions up in the container's instance store.
 */
class DiScope(val scopeQualifier: NamedQualifier, val container: RegistryHolder) {

    fun get(kClass: KClass<*>, qualifier: NamedQualifier?): Any? = resolve(kClass, qualifier)

    fun resolve(kClass: KClass<*>, qualifier: NamedQualifier?): Any? {
        val key = "${getClassName(kClass)}:${qualifier?.name ?: ""}:$scopeQualifier"
        val factory = container.instanceStore.factoriesByMapping[key]
            ?: throw IllegalStateException("No definition found for type '${getClassName(kClass)}'")
        return factory.resolve(InstanceContext(container.logger, this, kClass, null))
    }
}
