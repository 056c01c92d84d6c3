package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlin.collections.CollectionsKt
import kotlin.coroutines.Continuation
import kotlin.reflect.typeOf
import kotlin.text.StringsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

class ConfigFetchCoroutine(
    private val baseClient: ConfigClient,
    private val request: FetchRequest,
    parentCoroutine: Continuation<*>?,
    private val flags: Int
) : SuspendTask(parentCoroutine), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val flags = this.flags
        return when (flags) {
            0 -> (create(p1, p2) as ConfigFetchCoroutine).invokeSuspend(Unit)
            1 -> (create(p1, p2) as ConfigFetchCoroutine).invokeSuspend(Unit)
            else -> (create(p1, p2) as ConfigFetchCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * The new instance gets the same flags value, with anything other than 0 or 1 mapped to 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (flags) {
            0 -> ConfigFetchCoroutine(baseClient, request, completion, 0)
            1 -> ConfigFetchCoroutine(baseClient, request, completion, 1)
            else -> ConfigFetchCoroutine(baseClient, request, completion, 2)
        }
    }

    private suspend fun runFetchSteps(): Result<Unit> {
        val client = baseClient
        val source = request.source
        val urls = request.urls
        val dataKey = ConfigKeys.configData()
        // Taken before any attempt, so the logged duration covers every retried url.
        val startMark = System.nanoTime() - MonotonicClock.zero

        val result: Result<Unit> = try {
            when (source) {
                is KeyRequest -> {
                    val json = source.json
                    val dataStore = client.store
                    // This branch decodes the supplied json without any network call.
                    val decoded = ConfigUrls.decode(json, typeOf<EnginesConfigResponse>())
                    dataStore.putData(dataKey, decoded)

                    val urlStore = client.store
                    val baseUrlKey = ConfigKeys.baseUrl()
                    val baseUrl = StringsKt.n0(ConfigUrls.normalize(CollectionsKt.Q(urls)), '/')
                    urlStore.putString(baseUrlKey, baseUrl)
                }
                is Remote -> run attempts@{
                    // Try each url in turn; the failure of the last one is rethrown
                    kotlin.collections.a.d(urls).forEachIndexed { index, url ->
                        try {
                            val attemptTime = TimeProvider.now()
                            client.logAttempt(attemptTime, dataKey.key, url)
                            val configUrl = ConfigUrls.resolve(ConfigUrls.normalize(url), "rest/applicationConfigs/config")
                            val response = client.api.fetchConfig(
                                configUrl,
                                source.appId,
                                "API_KEY_PLACEHOLDER",
                                source.appVersion
                            )
                            val data = ResponseMapper.unwrap(ResponseMapper.map(response, ResponseConverters.toConfigData))
                            client.store.putData(dataKey, data)

                            val urlStore = client.store
                            val baseUrlKey = ConfigKeys.baseUrl()
                            // The stored base url is the one that actually answered.
                            val baseUrl = StringsKt.n0(ConfigUrls.normalize(url), '/')
                            urlStore.putString(baseUrlKey, baseUrl)
                            // Leaves the whole attempts block, skipping the remaining urls and
                            // reaching the success result.
                            return@attempts
                        } catch (e: CancellationException) {
                            // only a timeout moves on to the next url
                            if (e !is TimeoutCancellationException) throw e
                            Result.failure<Unit>(e)
                        } catch (e: Throwable) {
                            // Any other failure on the last url is rethrown and becomes the failed
                            // result below. Earlier urls fall through to the next attempt.
                            if (index == urls.size - 1) throw e
                            Result.failure<Unit>(e)
                        }
                    }
                    // Reached only when no attempt returned, for example when the last url timed
                    // out. The outer catch turns this into a failed result.
                    throw IllegalStateException("All items have failed, shouldn't reach that statement")
                }
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Cancellation other than a timeout propagates, so logResult below is skipped for it.
            if (e !is TimeoutCancellationException) throw e
            Result.failure(e)
        } catch (e: Throwable) {
            Result.failure(e)
        }

        val elapsed = TimeMarks.elapsedSince(startMark)
        client.logResult(TimeProvider.now(), dataKey.key, DurationFormat.format(elapsed), ResultFormat.describe(result))
        return result
    }
}
