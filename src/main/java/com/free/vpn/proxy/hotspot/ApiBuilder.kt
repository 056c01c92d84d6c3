package com.free.vpn.proxy.hotspot

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Collects what the API providers set (base URL, client, converter and call adapter factories)
 * and hands it on to Retrofit's own builder, which creates the API interfaces.
 */
class ApiBuilder {
    val converterFactories: MutableList<Converter.Factory> = ArrayList()
    val callAdapterFactories: MutableList<CallAdapter.Factory> = ArrayList()
    private var baseUrl: String? = null
    private var client: OkHttpClient? = null

    fun baseUrl(url: String): ApiBuilder = apply { baseUrl = url }

    fun client(client: OkHttpClient): ApiBuilder = apply { this.client = client }

    fun addCallAdapterFactory(factory: CallAdapter.Factory): ApiBuilder = apply { callAdapterFactories.add(factory) }

    fun build(): Retrofit {
        val builder = Retrofit.Builder().baseUrl(checkNotNull(baseUrl) { "Base URL required." })
        client?.let { builder.client(it) }
        converterFactories.forEach { builder.addConverterFactory(it) }
        callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        return builder.build()
    }
}
