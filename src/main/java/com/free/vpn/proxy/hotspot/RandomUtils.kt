package com.free.vpn.proxy.hotspot

import kotlin.random.Random

object RandomUtils {
    /**
     * Picks one key at random, each with a chance in proportion to its weight; null when no key
     * has a positive weight.
     */
    fun <T> pickWeighted(weights: Map<T, Number>): T? {
        val total = weights.values.sumOf { it.toDouble().coerceAtLeast(0.0) }
        if (total <= 0.0) return null
        var point = Random.nextDouble(total)
        for ((item, weight) in weights) {
            point -= weight.toDouble().coerceAtLeast(0.0)
            if (point < 0.0) return item
        }
        return weights.keys.last()
    }
}
