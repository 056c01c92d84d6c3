package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.common.ProcessingConfigResponse
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class BrowserConfigRepository(
    private val preference: Marker2,
    private val webBrowser: AppPreferences,
    private val engine: HttpEngine,
    private val analytics: Tagged2
) {

    val flowHolder = IndexedCollectFlow(preference.get(ProcessingKeys.processingsConfig), 12)

    suspend fun fetchWithTimeout(
        url: String,
        source: ReviewSource,
        payload: Map<String, String>,
        selectorStr: String
    ): Result<UrlRequest> {
        return runCatching {
            // The 30-second limit covers task creation and the script run; a timeout is captured
            // by runCatching and returned as a failed Result, not thrown.
            withTimeout(30000L) {
                val urlRequest = source.createTask(url, payload)

                // selectorStr is inserted verbatim, so it must be a JavaScript expression yielding
                // a node or null; a missing node or missing textContent produces an empty string.
                val javascript = buildString {
                    append("(function() {")
                    append("var result = $selectorStr;")
                    append("return result && result.textContent ? result.textContent : '';")
                    append("})();")
                }

                val result = webBrowser.getValueByJs(javascript, urlRequest)
                // The script result is only logged; the caller receives the request itself.
                logJsAttempt(LogCategory.req, urlRequest.url, selectorStr, result)

                analytics.event(
                    tag = ReferralConstants.PAYMENT_ENGINE_REQUEST,
                    LogCategory.req, AnalyticsConstants.URL to urlRequest.url
                )

                urlRequest
            }
        }
    }

    /**
     * Returns null when no engine of this type passes the version gate; a null minVersion counts
     * as 0, and the first match wins.
     */
    suspend fun getConfigById(typeConfig: String): EngineModel? {
        val response = preference.read(PreferenceKeys.enginesConfig)

        val engine = response?.engines
            .orEmpty()
            .filter { VersionInfo.code >= (it.minVersion ?: 0) }
            .find { it.type == typeConfig }


        return engine?.let {
            // The create request is merged over DEFAULT and the check request over EMPTY, so an
            // absent check request keeps only EMPTY's values.
            val defaultRequestConfig = RequestConfig.DEFAULT.merge(it.createRequest)
            val emptyRequestConfig = RequestConfig.EMPTY.merge(it.checkRequest)

            // Null steps are dropped, but a check step of any other type throws here instead of
            // producing a model.
            EngineModel(
                type = it.type,
                keysOverride = it.keysOverride.orEmpty(),
                valuesOverride = it.valuesOverride.orEmpty(),
                createRequest = defaultRequestConfig.toEngineStep(),
                checkRequest = emptyRequestConfig.toEngineStep(),
                createSteps = it.createSteps.mapNotNull { step -> step?.toStepModel() },
                checkSteps = it.checkSteps.mapNotNull { step ->
                    step?.let { checkStep ->
                        when (checkStep) {
                            is HttpCheckStep -> checkStep.request.let { request ->
                                HttpCheckStepModel(
                                    HttpRequestModel(
                                        request.id,
                                        request.url,
                                        request.headers.toParamHolder(),
                                        request.method,
                                        request.body,
                                        request.params.toParamHolder()
                                    )
                                )
                            }
                            is CommonFlow -> CommonFlowModel(
                                checkStep.id,
                                checkStep.url,
                                checkStep.headers.toParamHolder(),
                                checkStep.method,
                                checkStep.body,
                                checkStep.params.toParamHolder()
                            )
                            else -> error("Unknown type: $checkStep")
                        }
                    }
                },
                payMethodsMapping = it.payMethodsMapping
            )
        }
    }

    suspend fun getEnabledServers(): List<ProcessingModel> {
        val response = preference.get(ProcessingKeys.processingsConfig).first() as ProcessingConfigResponse?

        // Only entries with fallback exactly true are kept; a null enabled counts as enabled, and
        // entries whose toModel() is null are dropped.
        return response?.processings
            .orEmpty()
            .filter { it.fallback == true && (it.enabled ?: true) }
            .mapNotNull { it.toProcessingModel() }
    }


    private fun logJsAttempt(category: LogCategory, url: String, javascript: String, value: String) {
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
        // A null type throws here, outside the try, so it is not turned into a failed Result.
        val kType = attributeType.kotlinType!!
        return try {
            val response = sendMapBody(engine as ClientHolder, url, headers, payload).unwrap()
            // The body is deserialized before the status is checked, so an error body that fails
            // to parse reports the parse error, not the http message.
            val deserializedData = RequestUtils.deserialize<T?>(response.body, kType)
            if (response.isSuccess) Result.success(deserializedData) else Result.failure(
                Throwable("http: ${response.code}")
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops.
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
            val response = safeCall {
                engine.request(
                    request.url, request.encodeParams(), request.headers,
                    HttpMethod.GET
                )
            }.unwrap()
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
        val response = preference.get(ProcessingKeys.processingsConfig).first() as ProcessingConfigResponse?
        // Among equal top scores maxByOrNull keeps the first in config order.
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
        val response = preference.get(ProcessingKeys.processingsConfig).first() as ProcessingConfigResponse?

        // Entries with null availability are excluded.
        val uniqueServerModels = response?.processings
            .orEmpty()
            .mapNotNull { it.toProcessingModel() }
            .filter { it.enabled && it.weight > 0 }
            .filter { it.availability?.any { key -> key in transactionKeys } == true }
            .filter { flow.score(it.flow) >= flow.minScore }
            .sortedWith { a, b ->
                val ka = flow.score(a.flow)
                val kb = flow.score(b.flow)

                when {
                    // Sorted by score, then weight, both descending: scores 3/3/1 with weights
                    // 2/5/9 order as (3,5), (3,2), (1,9).
                    ka != kb -> kb - ka
                    else -> b.weight - a.weight
                }
            }
            .distinctBy { it.id }

        // buildMap keeps insertion order, so groups appear by first-seen score.
        return buildMap<Int, MutableList<ProcessingModel>> {
            uniqueServerModels.forEach {
                val priority = when {
                    // The direct flow puts every positive priority into one group
                    flow == PaymentFlow.WechatDirect && flow.score(it.flow) > 0 -> 1
                    else -> flow.score(it.flow)
                }
                getOrPut(priority) { mutableListOf() }.add(it)
            }
        }
    }

    suspend fun <T> fetchByQuery(query: QueryRequest, attributeType: TypeInfo): Result<T?> {
        val kType = attributeType.kotlinType!!
        return try {
            // Unlike the other fetches, this one sends POST.
            val response = safeCall { engine.request(query.url, query.params, query.headers, HttpMethod.POST) }.unwrap()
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
