package com.free.vpn.proxy.hotspot.data.remote.intrcept

import com.free.vpn.proxy.hotspot.SecurityProvider
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The servers API answers with its JSON encrypted by the servers key; this hands the decrypted
 * JSON on to the converter. Error responses pass unchanged.
 */
class ServersCryptInterceptor(private val cypher: SecurityProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) return response
        val json = cypher.decrypt(response.body.string().trim())
            ?: throw IOException("Servers list can't be decrypted")
        return response.newBuilder().body(json.toResponseBody("application/json".toMediaType())).build()
    }
}
