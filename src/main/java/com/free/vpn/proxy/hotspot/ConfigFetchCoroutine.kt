package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlin.time.measureTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json

/** What a config fetch loads: the [source] of the config and the base URLs it may come from. */
class FetchRequest(val source: RemoteSpec, val configs: List<String>)

/** Where a config comes from: given as JSON text ([ConfigString]) or fetched ([Remote]). */
sealed interface RemoteSpec

/** The config is fetched from the base URLs for this application and version. */
class Remote(val applicationId: String, val appVersion: String) : RemoteSpec {
    companion object {
        /** The payment library's three configs on the config server (LibInfo). */
        val PROCESSINGS_NEW = Remote("processings_new", "1.0")
        val ENGINES = Remote("engines", "1.0")
        val CURRENCIES = Remote("currencies", "1.0")
    }
}

/** What the app hands the payment library to load its configs: the base URLs and where each config comes from. */
class LibInfo(val urls: List<String>, val processings: RemoteSpec, val engines: RemoteSpec, val currencies: RemoteSpec)

/**
 * Runs the fetch of [request] for [client]; on success the config is stored and the client is
 * ready.
 */
suspend fun fetchConfigs(client: ConfigClient, request: FetchRequest): Result<Unit> {
    val result = coroutineScope { ConfigFetchCoroutine.create(client, request)(this) }
    if (result.isSuccess) client.ready.value = true
    return result
}

object ConfigFetchCoroutine {

    private const val TAG = "ConfigClient"

    // Loads the config from the request's source, stores it together with the base URL
    // and reports how long the fetch took and whether it succeeded.
    fun create(
        client: ConfigClient,
        request: FetchRequest,
    ): suspend CoroutineScope.() -> Result<Unit> = {
        val source = request.source
        val urls = request.configs
        // Read once so that saving and both log calls use the same entry: the engines config has its own.
        val configKey = if (source === Remote.ENGINES) ProcessingKeys.enginesConfig.key else ConfigConstants.CONFIG
        val result: Result<Unit>
        val elapsed = measureTime {
            // The elapsed time covers every attempt and the store writes, and the result is logged
            // afterwards.
            result = try {
                when (source) {
                    is ConfigString -> {
                        // This branch decodes the supplied json without any network call.
                        client.preference.write(configKey, Json.parseToJsonElement(source.value).toString())
                        // An empty url list throws here and ends as a failure result; the base URL
                        // is saved without a trailing slash.
                        client.preference.write(ConfigConstants.BASE_URL, urls.first().wildcardToReal().trimEnd('/'))
                    }
                    is Remote -> run remote@{
                        // URLs are tried in random order; only the failure of the last attempt is rethrown
                        urls.shuffled().forEachIndexed { index, url ->
                            try {
                                // Logged before the request, so attempts that later fail are
                                // recorded too.
                                client.logLoading(TAG, configKey, url)
                                val configUrl = url.wildcardToReal().appendPath("rest/applicationConfigs/config")
                                val response = client.configApi.sendRequest(
                                    configUrl,
                                    source.applicationId,
                                    "YOUR_API_KEY",
                                    source.appVersion
                                ) as HttpResult
                                // A non-success result throws with its HTTP code instead of parsing the body.
                                if (!response.isSuccess) throw IllegalStateException("Http error: " + response.code)
                                val config = Json.parseToJsonElement(response.body)
                                client.preference.write(configKey, config.toString())
                                // The stored base url is the one that actually answered.
                                client.preference.write(ConfigConstants.BASE_URL, url.wildcardToReal().trimEnd('/'))
                                // Leaves the whole run block at the first item that succeeds, so later
                                // items are never tried and the throw below is skipped.
                                return@remote
                            } catch (e: CancellationException) {
                                // A timeout only fails this item; any other cancellation propagates
                                if (e !is TimeoutCancellationException) throw e
                                // The failure value is discarded; the loop simply moves on to the next
                                // item.
                                Result.failure<Unit>(e)
                            } catch (e: Throwable) {
                                // The failure of the last item becomes the overall failure
                                if (index == urls.size - 1) throw e
                                Result.failure<Unit>(e)
                            }
                        }
                        // Reached when no item succeeded without the last one throwing, for example
                        // when the last item times out or the list is empty; the outer catch turns
                        // this into a failure result.
                        throw IllegalStateException("All items have failed, shouldn't reach that statement")
                    }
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
        }
        // Runs for both success and failure, so every completed attempt is timed and logged under
        // the same entry key.
        client.logResult(
            TAG,
            configKey,
            elapsed.inWholeMilliseconds,
            result.fold({ ApiSuccess(it) }, { Failure(it) })
        )
        result
    }
}
