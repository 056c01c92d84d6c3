/*
 * Caches each Kotlin class's Java binary name in a concurrent map, filling the entry on first
 * lookup.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {

    val classNameCache = ConcurrentHashMap<KClass<*>, String>()

    fun getClassName(kc: KClass<*>): String {
        return classNameCache[kc] ?: kc.java.name.also {
            classNameCache[kc] = it
        }
    }
}
