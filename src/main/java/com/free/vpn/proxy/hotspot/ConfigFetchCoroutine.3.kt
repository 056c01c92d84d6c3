package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlin.time.measureTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

object ConfigFetchCoroutine {

    // Loads the config from the request's source, stores it together with the base URL
    // and reports how long the fetch took and whether it succeeded.
    fun create(
        repository: ConfigRepository,
        request: FetchRequest,
    ): suspend CoroutineScope.() -> Result<Unit> = {
        val source = request.source
        val urls = request.urls
        val configKey = configKey()
        val result: Result<Unit>
        val elapsed = measureTime {
            // The elapsed time covers every attempt and the store writes, and the result is logged
            // afterwards.
            result = try {
                when (source) {
                    is FetchRequest.Source.ConfigString -> {
                        repository.store.put(configKey, decodeJson(source.config, typeOf<AppConfig>()))
                        // An empty url list throws here and ends as a failure result; the base URL
                        // is saved without a trailing slash.
                        repository.store.putString(baseUrlKey(), normalizeUrl(urls.first()).trimEnd('/'))
                    }
                    is FetchRequest.Source.Remote -> run remote@{
                        // URLs are tried in random order; only the failure of the last attempt is rethrown
                        urls.shuffled().forEachIndexed { index, url ->
                            try {
                                // Logged before the request, so attempts that later fail are
                                // recorded too.
                                repository.logFetchAttempt(currentTime(), configKey.key, url)
                                val configUrl = appendPath(normalizeUrl(url), "rest/applicationConfigs/config")
                                val response = repository.api.fetchConfig(
                                    configUrl,
                                    source.application,
                                    "YOUR_API_KEY",
                                    source.environment
                                )
                                val config = unwrapResponse(mapResponse(response, configResponseMapper))
                                repository.store.put(configKey, config)
                                repository.store.putString(baseUrlKey(), normalizeUrl(url).trimEnd('/'))
                                // The first success skips the remaining URLs and falls through to
                                // the success result.
                                return@remote
                            } catch (e: CancellationException) {
                                // A timeout counts as a failed attempt, any other cancellation propagates
                                if (e !is TimeoutCancellationException) throw e
                                Result.failure<Unit>(e)
                            } catch (e: Throwable) {
                                // Failures before the last URL move on to the next one.
                                if (index == urls.size - 1) throw e
                                Result.failure<Unit>(e)
                            }
                        }
                        // Reached when the list is empty or the last attempt timed out; the outer
                        // catch turns this into a failure result.
                        throw IllegalStateException("All items have failed, shouldn't reach that statement")
                    }
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                // A timeout becomes a failure so the result is still logged; other cancellation
                // skips the logging.
                if (e !is TimeoutCancellationException) throw e
                Result.failure(e)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        repository.logFetchResult(currentTime(), configKey.key, elapsed.inWholeMilliseconds, resultStatus(result))
        result
    }
}
