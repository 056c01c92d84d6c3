package com.free.vpn.proxy.hotspot.data.remote.api.analytics

import com.free.vpn.proxy.hotspot.data.model.billing.StatsCheckOrderResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit API of the stats server: one query, its single row as JSON (ApiProvider.getStatsCheckApi). */
interface StatsCheckApi {
    @GET("/")
    fun findIdfa(@Query("query") query: String): Single<StatsCheckOrderResponse>
}
