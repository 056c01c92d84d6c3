/*
 * Wraps a tag map, with equality by map contents as a data class. EMPTY shares one instance built
 * from MapUtils.emptyMap.
 */
package com.free.vpn.proxy.hotspot

data class Tags(val tags: Map<*, *>) {
    companion object {
        val EMPTY = Tags(MapUtils.emptyMap<Any?, Any?>())
    }
}
