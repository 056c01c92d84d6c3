package com.free.vpn.proxy.hotspot

/** Source of the country list the phone sign-up picks from. */
interface CountryDataSource {
    suspend fun fetchCountries()
}
