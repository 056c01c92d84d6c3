package com.free.vpn.proxy.hotspot.data.remote.analytics

import com.free.vpn.proxy.hotspot.NetworkStateProvider
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.data.remote.api.analytics.AnalyticsApi
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends analytics events to the intake. The metric URL that last worked is tried first, then the
 * stored metric API URLs in order; the first that answers with success is kept as the preferred
 * one. Each event goes to `<url>/events/<project>/<name>` with its parameters as a JSON object.
 */
class AnalyticsRemoteRepositoryImpl(
    private val networkStatusWatcher: NetworkStateProvider,
    private val api: AnalyticsApi,
    private val settingsStore: SettingsStore3,
) {
    suspend fun sendDataToAnalytics(project: Int, name: String, params: MutableMap<String, Any>): Result<Any?> {
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        val urls = (listOf(settingsStore.preferredMetricUrl) + settingsStore.metricApiUrls)
            .filter { it.isNotBlank() }
            .distinct()
        var error: Throwable = IOException("No metric API URL")
        for (url in urls) {
            try {
                val response = api.sendEvent(url.trimEnd('/') + "/events/" + project + "/" + name, body)
                if (response.isSuccessful) {
                    if (settingsStore.preferredMetricUrl != url) settingsStore.preferredMetricUrl = url
                    return Result.success(response.body()?.string())
                }
                error = IOException("HTTP " + response.code() + " from " + url)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                error = e
            }
        }
        return Result.failure(error)
    }
}
