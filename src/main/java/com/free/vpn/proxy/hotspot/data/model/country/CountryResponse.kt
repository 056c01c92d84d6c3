package com.free.vpn.proxy.hotspot.data.model.country

/** One country of the country service's `v3.1/all` list, with the fields the picker keeps. */
data class CountryResponse(
    val name: Name? = null,
    val idd: Idd? = null,
    val flags: Flags? = null,
) {
    data class Name(val common: String? = null)

    /** Dialling code: root such as "+3" and suffixes such as "80". */
    data class Idd(val root: String? = null, val suffixes: List<String>? = null)

    data class Flags(val png: String? = null)
}
