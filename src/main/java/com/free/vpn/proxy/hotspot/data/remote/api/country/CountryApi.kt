package com.free.vpn.proxy.hotspot.data.remote.api.country

import com.free.vpn.proxy.hotspot.GetRequest
import com.free.vpn.proxy.hotspot.data.model.country.CountryResponse

interface CountryApi {

    /**
     * Path is relative; one call returns every country as a single list.
     */
    @GetRequest("v3.1/all")
    suspend fun getCountries(): List<CountryResponse>
}
