package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlin.collections.Q
import kotlin.coroutines.Continuation
import kotlin.reflect.typeOf
import kotlin.text.n0
import kotlinx.coroutines.TimeoutCancellationException

class ConfigFetchCoroutine(
    val baseClient: ConfigClient,
    val request: FetchRequest,
    completion: Continuation<Any?>?,
    val flags: Int
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    private suspend fun fetchApplicationConfig(): Result<Unit> {
        val client = baseClient
        val source = request.source
        val items = request.items
        // Read once so that saving and both log calls use the same entry.
        val entry = ConfigConstants.get()
        // Monotonic start mark in nanoseconds
        val start = System.nanoTime() - MonotonicClock.zero
        val result: Result<Unit> = try {
            when (source) {
                is KeyRequest -> {
                    val store = ConfigClient.getPreference(client)
                    val processings = (ConfigUtils.decode(
                        source.value,
                        typeOf<ProcessingConfigResponse>()
                    ) as ProcessingConfigResponse).processings
                    val list = ArrayList<Any?>()
                    for (processing in processings) {
                        CollectionUtils.add(ProcessingDto.toList(processing), list)
                    }
                    (store as ConfigStoreImpl).saveProcessings(entry, ProcessingConfigResponse(list))
                    val urlStore = ConfigClient.getPreference(client)
                    val key = ConfigConstants.baseUrlKey()
                    val baseUrl = ConfigUtils.normalize(items.Q() as String).n0('/')
                    (urlStore as ConfigStoreImpl).putString(key, baseUrl)
                }
                is Remote -> run fetch@{
                    kotlin.collections.a.d(items).forEachIndexed { index, item ->
                        try {
                            val url = item as String
                            ConfigClient.logAttempt(client, SessionKeys.getSession(), entry.key, url)
                            val endpoint = ConfigUtils.joinPath(
                                ConfigUtils.normalize(url),
                                "rest/applicationConfigs/config"
                            )
                            val api = client.configApi
                            val response = (api as ConfigApiImpl).fetchConfig(
                                endpoint,
                                source.applicationId,
                                "YOUR_API_KEY",
                                source.profile
                            )
                            val config = ResponseBodies.body(
                                ResponseBodies.read(response, BodyTypes.processingConfig)
                            ) as ProcessingConfigResponse
                            val store = ConfigClient.getPreference(client)
                            val list = ArrayList<Any?>()
                            for (processing in config.processings) {
                                CollectionUtils.add(ProcessingDto.toList(processing), list)
                            }
                            (store as ConfigStoreImpl).saveProcessings(entry, ProcessingConfigResponse(list))
                            val urlStore = ConfigClient.getPreference(client)
                            val key = ConfigConstants.baseUrlKey()
                            val baseUrl = ConfigUtils.normalize(url).n0('/')
                            (urlStore as ConfigStoreImpl).putString(key, baseUrl)
                            // Leaves the whole run block at the first item that succeeds, so later
                            // items are never tried and the throw below is skipped.
                            return@fetch
                        } catch (e: CancellationException) {
                            // A timeout only fails this item; any other cancellation propagates
                            if (e !is TimeoutCancellationException) throw e
                            // The failure value is discarded; the loop simply moves on to the next
                            // item.
                            Result.failure<Unit>(e)
                        } catch (e: Throwable) {
                            // The failure of the last item becomes the overall failure
                            if (index == items.size - 1) throw e
                            Result.failure<Unit>(e)
                        }
                    }
                    // Reached when no item succeeded without the last one throwing, for example
                    // when the last item times out or the list is empty; the outer catch turns
                    // this into a failure result.
                    throw IllegalStateException("All items have failed, shouldn't reach that statement")
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Only timeouts become a failure result; any other cancellation propagates, and the
            // result is then never logged.
            if (e !is TimeoutCancellationException) throw e
            Result.failure(e)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Runs for both success and failure, so every completed attempt is timed and logged under
        // the same entry key.
        val elapsed = TimeMarks.elapsedSince(start)
        ConfigClient.logResult(
            client,
            SessionKeys.getSession(),
            entry.key,
            DurationConverter.convert(elapsed),
            ResultBoxes.unwrap(result)
        )
        return result
    }
}
