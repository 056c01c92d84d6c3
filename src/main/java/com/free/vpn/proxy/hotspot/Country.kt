/*
 * Server location entry holding a country code and a VIP flag.
 */
package com.free.vpn.proxy.hotspot

data class Country(
    val countryCode: String,
    val vip: Boolean,
) : ServerLocation()
