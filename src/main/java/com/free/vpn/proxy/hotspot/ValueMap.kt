/*
 * A Map that also exposes one extra value through getValue.
 */
package com.free.vpn.proxy.hotspot

interface ValueMap<K, V> : Map<K, V> {
    fun getValue(): Any?
}
