package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.TlsProbe
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The HTTP client of the TLS probe: checks through the tunnel that secure sites answer, with the
 * probe settings of the cascade config.
 */
class HttpClientHolder(private val settingsStore: SettingsStore3) {

    val settings: TlsProbe
        get() = (settingsStore.getCascadeConfig() ?: CascadeDefaults.CASCADE_CONFIG).tlsProbe

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().callTimeout(settings.probeTimeout, TimeUnit.MILLISECONDS).build()
    }

    /** Returns once one of the urls answers; throws the last failure when none does. */
    suspend fun probe(urls: List<String>) = withContext(Dispatchers.IO) {
        var failure: Exception = IOException("No probe url")
        for (url in urls) {
            try {
                client.newCall(Request.Builder().url(url).head().build()).execute().close()
                return@withContext
            } catch (e: Exception) {
                failure = e
            }
        }
        throw failure
    }
}
