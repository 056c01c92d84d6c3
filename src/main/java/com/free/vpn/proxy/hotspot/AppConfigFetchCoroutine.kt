/*
 * Fetches one configuration variant from one domain in a list, logs an analytics event describing
 * the outcome, and returns the outcome as a Result. It is called with an index into domains, and
 * domainIndex chooses both the endpoint type reported and how the result is returned. Elapsed time
 * is measured from the shared startTimeMillis, so invocations that share that counter all report
 * time from the same start. The request itself is delegated to owner.appConfigRequest, and events
 * go to owner.analytics.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.config.MainAppConfig
import java.util.concurrent.atomic.AtomicLong

class AppConfigFetchCoroutine(
    val domains: List<String>,
    val owner: ConfigSyncer,
    val configEndpoint: String,
    val startTimeMillis: AtomicLong,
    val domainIndex: Int
) : suspend (Int) -> Result<Any?> {

    override suspend fun invoke(domainNumber: Int): Result<Any?> {
        val analytics = owner.analytics
        // This lookup runs outside runCatching, so an out-of-range domainNumber throws
        // IndexOutOfBoundsException instead of returning a failure Result.
        val domain = domains[domainNumber]
        // The variant selects which config endpoint is requested and reported
        val endpointType = when (domainIndex) {
            0 -> InternalApiEndpointType.MainAppConfig
            1 -> InternalApiEndpointType.PersonalServersScreenConfig
            else -> InternalApiEndpointType.SubscriptionScreenConfig
        }
        // Any exception from the request becomes a failure Result, which goes to the onFailure
        // logging below instead of propagating.
        val result = runCatching { owner.appConfigRequest(domain, configEndpoint, domainIndex) }
        result.onSuccess { value ->
            val elapsed = System.currentTimeMillis() - startTimeMillis.get()
            // The raw response supplies the status code and message, while the typed body is read
            // separately below.
            val response = value.raw()
            val message = response.message.orDefault("")
            // A call that returned normally but with an unsuccessful status is still logged as
            // ERROR, although the Result stays a success.
            val apiResult = if (response.isSuccessful) InternalApiResult.SUCCESS else InternalApiResult.ERROR
            val body = value.body()
            // An absent body is logged as the literal string "null" rather than being left out of
            // the map.
            val responseData = if (body != null) StringFormat.toJsonString(body) else null
            analytics.logEvent(AnalyticsEventImpl(
                620,
                "InternalApiEvents",
                mapOf(
                    "domain" to domain,
                    "apiType" to InternalApiType.GET_APP_CONFIG.name,
                    "endpointType" to endpointType.name,
                    "result" to apiResult.name,
                    "code" to response.code.toString(),
                    "responseData" to (responseData ?: "null"),
                    "message" to message,
                    "responseTimeMillis" to elapsed.toString(),
                    "responseTime" to StringFormat.formatDuration(elapsed),
                    "bandwidthType" to ConfigSession.bandwidthType()
                )
            ))
        }
            .onFailure { error ->
                val elapsed = System.currentTimeMillis() - startTimeMillis.get()
                // With no response on this path, code and responseData are fixed to "null" so that
                // both paths log the same keys.
                val message = StringUtils2.errorMessage(error)
                analytics.logEvent(AnalyticsEventImpl(
                    620,
                    "InternalApiEvents",
                    mapOf(
                        "domain" to domain,
                        "apiType" to InternalApiType.GET_APP_CONFIG.name,
                        "endpointType" to endpointType.name,
                        "result" to InternalApiResult.ERROR.name,
                        "code" to "null",
                        "responseData" to "null",
                        "message" to message,
                        "responseTimeMillis" to elapsed.toString(),
                        "responseTime" to StringFormat.formatDuration(elapsed),
                        "bandwidthType" to ConfigSession.bandwidthType()
                    )
                ))
            }

        // Only variant 0 unwraps the response to its MainAppConfig body; the other variants return
        // the whole response object as it is.
        return if (domainIndex == 0)
            result.map { onSuccess -> onSuccess.body() as MainAppConfig? }
        else result
    }
}
