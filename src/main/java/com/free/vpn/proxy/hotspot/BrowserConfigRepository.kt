/*
 * Reads processing and engine configs from a preference store, turns them into models, and runs
 * network and in-page script fetches whose results come back wrapped in Result. Each config lookup
 * takes the first value that preference.get emits for its key and casts it to the response type.
 * It then filters that value by version, enabled flags, payment-key availability or flow score.
 * The three HTTP fetches share one pattern: send through the engine, deserialize the body to the
 * requested type, turn a non-success status into a failure, and rethrow cancellation.
 */
package com.free.vpn.proxy.hotspot

import com.lanvenor.vpn.oxy.dot.hot.BuildConfig
import com.superior.billing.impl.data.model.processing.common.ProcessingConfigResponse
import com.superior.billing.impl.data.model.processing.v2.engine.EnginesConfigResponse
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class BrowserConfigRepository(
    private val preference: Marker2,
    val webBrowser: AppPreferences,
    private val engine: HttpEngine,
    val analytics: Tagged2
) {

    val flowHolder = IndexedCollectFlow(preference.get(ProcessingKeys.processingsConfig), 12)

    @JvmName("fetch")
    suspend fun fetchWithTimeout(
        url: String,
        source: ReviewSource,
        payload: Map<String, String>,
        selectorStr: String
    ): Result<ClientInfo> {
        // Any exception inside becomes a failure value, but onFailure below rethrows plain
        // cancellation so the caller's coroutine still stops; hitting the 30-second timeout stays
        // a failure.
        return runCatching {
            withTimeout(30000L) {
                val urlRequest = source.createTask(url, payload)

                // Wraps the selector in an immediately invoked function that yields the matched
                // element's textContent, or an empty string when nothing matches or there is no
                // text; selectorStr is inserted verbatim, so it must be a valid JavaScript
                // expression.
                val javascript = buildString {
                    append("(function() {")
                    append("var result = $selectorStr;")
                    append("return result && result.textContent ? result.textContent : '';")
                    append("})();")
                }

                val result = webBrowser.getValueByJs(javascript, urlRequest)
                logJsAttempt(LogCategory.req, urlRequest.url, selectorStr, result)

                (analytics as AnalyticsReporter).track("PaymentEngineRequest", LogCategory.req.name, urlRequest.url, "")

                // The success value is the created request itself, while the script result is only
                // logged.
                urlRequest
            }
        }.onFailure { if (it is CancellationException && it !is TimeoutCancellationException) throw it }
    }

    suspend fun getConfigById(typeConfig: String): EngineModel? {
        // A null stored value gives a null result; an engine is kept only when the app's version
        // code is at least its minVersion (missing counts as 0), and the first entry of the
        // matching type wins.
        val response = preference.get(ProcessingKeys.enginesConfig).first() as EnginesConfigResponse?

        val engine = response?.engines
            .orEmpty()
            .filterNotNull()
            .filter { BuildConfig.VERSION_CODE >= (it.minVersion ?: 0) }
            .find { it.type == typeConfig }


        return engine?.let {
            // Create settings are merged onto EngineStep.DEFAULT and check settings onto
            // EngineStep.EMPTY, and missing extra keys or values become empty collections.
            val defaultRequestConfig = EngineStep.DEFAULT.merge(it.create)
            val emptyRequestConfig = EngineStep.EMPTY.merge(it.check)

            EngineModel(
                type = it.type,
                keysOverride = it.extraKeys.orEmpty(),
                valuesOverride = it.extraValues.orEmpty(),
                createRequest = defaultRequestConfig,
                checkRequest = emptyRequestConfig,
                createSteps = it.createSteps,
                checkSteps = it.checkSteps,
                payMethodsMapping = it.payMethods
            )
        }
    }

    suspend fun getEnabledServers(): List<ProcessingModel> {
        // Keeps processings flagged as fallback whose enabled flag is true or absent, and drops
        // entries that toProcessingModel maps to null.
        val response = preference.get(ProcessingKeys.processingsConfig).first() as ProcessingConfigResponse?

        return response?.processings
            .orEmpty()
            .filter { it.fallback == true && (it.enabled ?: true) }
            .mapNotNull { it.toProcessingModel() }
    }


    fun logJsAttempt(category: LogCategory, url: String, javascript: String, value: String) {
        LogHelper.log(
            category,
            "WebViewJSAttempt: url=$url; script=$javascript; result=$value"
        )
    }

    suspend fun <T> fetchJson(
        url: String,
        attributeType: TypeInfo,
        payload: Map<String, String>,
        headers: Map<String, String>
    ): Result<T?> {
        // A TypeInfo without a Kotlin type throws here, outside the try, before any request is
        // sent.
        val kType = attributeType.kotlinType!!
        return try {
            // Deserialization runs before the status check, so on an error status a body that
            // fails to parse yields that parse exception as the failure instead of the http code
            // message.
            val response = sendMapBody(engine as ClientHolder, url, headers, payload).unwrap()
            val deserializedData = RequestUtils.deserialize<T?>(response.body, kType)
            if (response.isSuccess) Result.success(deserializedData) else Result.failure(
                Throwable("http: ${response.code}")
            )
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so that coroutine cancellation is not turned into
            // a failure value.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun <T> fetchEndpoint(
        request: OrderRequest2,
        attributeType: TypeInfo
    ): Result<T?> {
        val kType = attributeType.kotlinType!!
        return try {
            // Works like fetchJson, but the request encodes its own params into a string body.
            val response = sendStringBody(engine as ClientHolder, request.url, request.headers, request.encodeParams()).unwrap()
            val deserializedData = RequestUtils.deserialize<T?>(response.body, kType)
            if (response.isSuccess) Result.success(deserializedData) else Result.failure(
                Throwable("http: ${response.code}")
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun findBestServer(
        paymentMethodKey: String,
        flow: PaymentFlow
    ): ProcessingModel? {
        // Among processings whose id equals the key and whose score reaches flow.minScore, returns
        // the highest score; on a tie the first in config order wins, and no match gives null.
        val response = preference.get(ProcessingKeys.processingsConfig).first() as ProcessingConfigResponse?
        return response?.processings
            .orEmpty()
            .mapNotNull { it.toProcessingModel() }
            .filter { it.id == paymentMethodKey }
            .filter { flow.score(it.flow) >= flow.minScore }
            .maxByOrNull { flow.score(it.flow) }
    }

    suspend fun groupByPriority(
        flow: PaymentFlow,
        transactionKeys: List<String>
    ): Map<Int, MutableList<ProcessingModel>> {
        // Keeps enabled entries with positive weight that list at least one of the transaction
        // keys and meet the minimum score; an entry with null availability is dropped.
        val response = preference.get(ProcessingKeys.processingsConfig).first() as ProcessingConfigResponse?

        val uniqueServerModels = response?.processings
            .orEmpty()
            .mapNotNull { it.toProcessingModel() }
            .filter { it.enabled && it.weight > 0 }
            .filter { it.availability?.any { key -> key in transactionKeys } == true }
            .filter { flow.score(it.flow) >= flow.minScore }
            .sortedWith { a, b ->
                val ka = flow.score(a.flow)
                val kb = flow.score(b.flow)

                // Orders by score descending, then by weight descending: scores 3 and 5 put the 5
                // first, and equal scores with weights 10 and 20 put the 20 first; distinctBy then
                // keeps only the best-ranked entry for each id.
                when {
                    ka != kb -> kb - ka
                    else -> b.weight - a.weight
                }
            }
            .distinctBy { it.id }

        return buildMap<Int, MutableList<ProcessingModel>> {
            uniqueServerModels.forEach {
                val priority = when {
                    // The direct flow puts every positive priority into one group
                    flow == PaymentFlow.WechatDirect && flow.score(it.flow) > 0 -> 1
                    else -> flow.score(it.flow)
                }
                // For other flows the key is the raw score, so scores 2 and 4 land in two buckets;
                // within a bucket the sorted order above is kept.
                getOrPut(priority) { mutableListOf() }.add(it)
            }
        }
    }

    suspend fun <T> fetchByQuery(query: QueryRequest, attributeType: TypeInfo): Result<T?> {
        val kType = attributeType.kotlinType!!
        return try {
            // Unlike the other fetches, this one sends POST, the params as form fields.
            val response = sendMapBodyWithConfig(engine as ClientHolder, query.url, query.params, query.headers).unwrap()
            val deserializedData = RequestUtils.deserialize<T?>(response.body, kType)
            if (response.isSuccess) Result.success(deserializedData) else Result.failure(
                Throwable("http: ${response.code}")
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
