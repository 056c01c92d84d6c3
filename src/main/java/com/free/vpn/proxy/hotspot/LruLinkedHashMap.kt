package com.free.vpn.proxy.hotspot

/**
 * A LinkedHashMap that drops its eldest entry once it holds more than 100 (with access order,
 * the least recently used one); its callers size it for that many: 134 at a load factor of 0.75.
 */
class LruLinkedHashMap(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<Any?, Any?>(initialCapacity, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > 100
}
