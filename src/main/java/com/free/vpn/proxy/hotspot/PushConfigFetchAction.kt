/*
 * Fetches the push notification config from one of several domains. Each attempt logs an
 * InternalApiEvents event with the same keys, whether the request returns or throws. A thrown
 * error logs result ERROR, with code and responseData set to the text "null". Elapsed time counts
 * from the shared startTime, which this class only reads.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import java.util.concurrent.atomic.AtomicLong
import retrofit2.Response as ApiResponse

class PushConfigFetchAction(
    private val domains: List<String>,
    private val apiClient: ConfigSyncer,
    private val endpoint: String,
    private val version: String,
    private val startTime: AtomicLong
) {

    /**
     * index must lie within domains, or IndexOutOfBoundsException is thrown before any request is
     * made. A response with any HTTP status makes a successful Result, and only thrown exceptions
     * make a failed one.
     */
    suspend fun fetchForIndex(index: Int): Result<PushNotificationsConfig?> {
        val analytics = apiClient.analytics
        val domain = domains[index]
        val result: Result<Any?> = runCatching {
            apiClient.pushNotificationsConfigRequest(domain, endpoint, version)
        }
        if (result.isSuccess) {
            val apiResponse = result.getOrNull() as ApiResponse<*>
            val api = InternalApiType.GET_APP_CONFIG
            val ep = InternalApiEndpointType.PushConfig
            val time = System.currentTimeMillis() - startTime.get()
            val response = apiResponse.raw()
            val msg = StringUtils2.orDefault(response.message, "")
            // A 404 response logs code "404" with result ERROR. Retrofit gives a null body for
            // non-2xx responses, so responseData becomes "null".
            val r = if (response.isSuccessful) InternalApiResult.SUCCESS else InternalApiResult.ERROR
            val code = response.code
            val body = apiResponse.body()
            val responseData = if (body != null) StringFormat.toJsonString(body) else null
            analytics.logEvent(AnalyticsEventImpl(
                620,
                "InternalApiEvents",
                MapUtils.mapOfPairs(
                    "domain" to domain,
                    "apiType" to api.name,
                    "endpointType" to ep.name,
                    "result" to r.name,
                    "code" to code.toString(),
                    "responseData" to (responseData ?: "null"),
                    "message" to msg,
                    "responseTimeMillis" to time.toString(),
                    "responseTime" to StringFormat.formatDuration(time),
                    "bandwidthType" to ConfigSession.bandwidthType()
                )
            ))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val api = InternalApiType.GET_APP_CONFIG
            val ep = InternalApiEndpointType.PushConfig
            val time = System.currentTimeMillis() - startTime.get()
            val msg = StringUtils2.errorMessage(error)
            analytics.logEvent(AnalyticsEventImpl(
                620,
                "InternalApiEvents",
                MapUtils.mapOfPairs(
                    "domain" to domain,
                    "apiType" to api.name,
                    "endpointType" to ep.name,
                    "result" to InternalApiResult.ERROR.name,
                    "code" to "null",
                    "responseData" to "null",
                    "message" to msg,
                    "responseTimeMillis" to time.toString(),
                    "responseTime" to StringFormat.formatDuration(time),
                    "bandwidthType" to ConfigSession.bandwidthType()
                )
            ))
        }
        // map passes failures through unchanged. A success yields the body, which is null for a
        // non-2xx status.
        return result.map { (it as ApiResponse<*>).body() as PushNotificationsConfig? }
    }
}
