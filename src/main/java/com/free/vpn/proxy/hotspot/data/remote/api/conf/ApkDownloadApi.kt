package com.free.vpn.proxy.hotspot.data.remote.api.conf

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Retrofit API of the update download: the APK at the link the update config gives (ApiProvider). */
interface ApkDownloadApi {
    @Streaming
    @GET
    fun loadFile(@Url url: String): Single<Response<ResponseBody>>
}
