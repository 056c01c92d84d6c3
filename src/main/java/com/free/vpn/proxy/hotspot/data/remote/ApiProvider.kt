package com.free.vpn.proxy.hotspot.data.remote

import android.content.Context
import com.free.vpn.proxy.hotspot.ApiBuilder
import com.free.vpn.proxy.hotspot.ApiCallAdapterFactory
import com.free.vpn.proxy.hotspot.JsonConverterFactory
import com.free.vpn.proxy.hotspot.data.remote.api.analytics.StatsCheckApi
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ApkDownloadApi
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import com.google.gson.Gson
import okhttp3.OkHttpClient

/**
 * The Retrofit APIs RemoteRepository builds for itself, with RxJava results: the config API of one
 * stored config domain (update config), the stats check and the APK download.
 */
class ApiProvider {
    private val client = OkHttpClient()

    private fun api(baseUrl: String): ApiBuilder {
        val builder = ApiBuilder().baseUrl(baseUrl).client(client)
        builder.converterFactories.add(JsonConverterFactory.create(Gson()))
        return builder.addCallAdapterFactory(ApiCallAdapterFactory(1))
    }

    fun appConfigApi(url: String): ConfigApi = api(url.trimEnd('/') + "/").build().create(ConfigApi::class.java)

    /** The stats server sits behind a placeholder host, as the object graph's other servers do. */
    @Suppress("UNUSED_PARAMETER")
    fun getStatsCheckApi(context: Context): StatsCheckApi =
        api("https://stats.example/").build().create(StatsCheckApi::class.java)

    val apkDownloadApi: ApkDownloadApi by lazy { api("https://config.example/").build().create(ApkDownloadApi::class.java) }
}
