package com.free.vpn.proxy.hotspot

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** JSON bodies of the API interfaces, read and written with the given Gson (Retrofit's Gson converter). */
object JsonConverterFactory {
    @JvmStatic
    fun create(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
}
