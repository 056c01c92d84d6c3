/*
 * Fetches one config variant from one domain, logs an analytics event for the outcome, and
 * converts the response to the type that variant expects. load picks the domain by index and wraps
 * the request in runCatching, so a thrown failure becomes a failed Result. It then calls
 * logInternalApi once for a response or once for an exception. Latency is measured from the
 * AtomicLong's current value, not from the start of this call.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import java.util.concurrent.atomic.AtomicLong

internal class ConfigLoadLambda(
    val variant: Int,
    val domainList: List<String>,
    val source: ConfigSyncer,
    val startTime: AtomicLong
) {
    /**
     * index must lie within domainList, since the lookup happens outside runCatching and would
     * throw out of load.
     */
    suspend fun load(index: Int): Result<Any?> {
        val domain = domainList[index]
        val result = runCatching { source.domainConfigRequest(domain, variant) }
        // Taken after the request finishes, e.g. a start value of 1000 and a current time of 1350
        // give 350 ms.
        val latency = System.currentTimeMillis() - startTime.get()
        val type = InternalApiType.GET_APP_CONFIG
        val endpoint = variant.toEndpointType()
        // A response with a non-2xx status still counts as a successful Result here, but is logged
        // with the ERROR outcome.
        result.getOrNull()?.let {
            val message = StringUtils2.orDefault(it.message(), "")
            val outcome = if (it.isSuccessful) InternalApiResult.SUCCESS else InternalApiResult.ERROR
            val code = it.code()
            val data = it.body()?.let { body -> StringFormat.toJsonString(body) } ?: "null"
            logInternalApi(domain, type, endpoint, outcome, code.toString(), data, message, latency)
        }
        result.exceptionOrNull()?.let {
            logInternalApi(domain, type, endpoint, InternalApiResult.ERROR, "null", "null", StringUtils2.errorMessage(it), latency)
        }
        return when (variant) {
            1 -> result
            3 -> result.map { it.body() as FaqConfig? }
            5 -> result.map { it.body() as TutorialConfig? }
            // Variants 0, 2 and 4 yield the domain list of a DomainsConfig
            else -> result.map { (it.body() as DomainsConfig?)?.domains }
        }
    }

    /**
     * Each event uses id 620. An exception has no code or body, so the literal "null" is passed
     * for both.
     */
    private fun ConfigLoadLambda.logInternalApi(domain: String, type: InternalApiType, endpoint: InternalApiEndpointType, status: InternalApiResult, code: String, body: String, msg: String, latency: Long) {
        source.analytics.logEvent(AnalyticsEventImpl(
            620,
            "InternalApiEvents",
            MapUtils.of(
                "domain" to domain,
                "apiType" to type.name,
                "endpointType" to endpoint.name,
                "result" to status.name,
                "code" to code,
                "responseData" to body,
                "message" to msg,
                "responseTimeMillis" to latency.toString(),
                "responseTime" to StringFormat.formatDuration(latency),
                "bandwidthType" to ConfigSession.bandwidthType()
            )
        ))
    }

    /**
     * Any value other than 0–4, including negatives, maps to TutorialConfig, and variant 5 relies
     * on this default.
     */
    private fun Int.toEndpointType() = when (this) {
        0 -> InternalApiEndpointType.AccountDomainsList
        1 -> InternalApiEndpointType.ServersCascadeConfig
        2 -> InternalApiEndpointType.AppDomainList
        3 -> InternalApiEndpointType.FaqConfig
        4 -> InternalApiEndpointType.MetricDomainsList
        else -> InternalApiEndpointType.TutorialConfig
    }
}
