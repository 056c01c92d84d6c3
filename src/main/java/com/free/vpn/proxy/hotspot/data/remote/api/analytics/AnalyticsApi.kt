package com.free.vpn.proxy.hotspot.data.remote.api.analytics

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Retrofit API of the analytics intake (DependencyFactory #23): one event, posted as JSON. */
interface AnalyticsApi {
    @POST
    suspend fun sendEvent(@Url url: String, @Body body: RequestBody): Response<ResponseBody>
}
