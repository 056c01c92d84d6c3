package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/**
 * Orders list items; kind selects the order. Kind 14: servers by the name of their country (the
 * personal servers offer's list, one server a country).
 */
class SortOrder(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        14 -> (first as Server).countryName.compareTo((second as Server).countryName)
        else -> throw IllegalArgumentException("SortOrder kind $kind")
    }
}
