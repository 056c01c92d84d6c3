/*
 * Retrofit interface declaring a single suspend call that fetches the country list.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.country

import retrofit2.http.GET
import com.free.vpn.proxy.hotspot.data.model.country.CountryResponse

interface CountryApi {

    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @GET("v3.1/all")
    suspend fun getCountries(): List<CountryResponse>
}
