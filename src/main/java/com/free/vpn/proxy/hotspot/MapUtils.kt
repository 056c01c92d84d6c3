package com.free.vpn.proxy.hotspot

/** Map helpers shared by Kotlin and Java callers. */
object MapUtils {
    @JvmStatic
    fun <K, V> empty(): Map<K, V> = kotlin.collections.emptyMap()

    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    /** Keeps the order the pairs are given in. */
    @JvmStatic
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> of(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    /** Entries of second replace those of first with the same key. */
    @JvmStatic
    fun <K, V> merge(first: Map<out K, V>, second: Map<out K, V>): Map<K, V> = first + second

    @JvmStatic
    fun <K, V> plus(first: Map<out K, V>, second: Map<out K, V>): LinkedHashMap<K, V> =
        LinkedHashMap<K, V>(first).apply { putAll(second) }

    @JvmStatic
    fun <K, V> getValue(map: Map<K, V>, key: K): V = map.getValue(key)

    @JvmStatic
    fun <K, V> toMutableMap(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()
}
