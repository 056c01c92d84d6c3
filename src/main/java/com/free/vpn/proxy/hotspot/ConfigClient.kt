/*
 * Fetches a JSON config from one of several candidate base URLs and stores it, with the base URL
 * that served it, in preferences. loadConfigs shuffles the candidates, turns each into a request
 * URL with wildcardToReal and appendPath, sends it, and decodes the body with decodeJson; the
 * first success writes both keys and returns. Timeouts and ordinary errors move on to the next
 * candidate, and the last candidate's error becomes the returned failure. Cancellation other than
 * a timeout is rethrown. prepareConfig only checks stored keys, and awaitReady suspends until
 * ready is true.
 */
package com.free.vpn.proxy.hotspot

import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.util.concurrent.CancellationException
import kotlin.random.Random

class ConfigClient(
    val configApi: ApiClient,
    val preference: Preferences2,
) : ConfigSource {

    override var job: Job? = null

    override val ready = MutableStateFlow(false)
    /**
     * Returns at once if ready already holds true.
     */
    override suspend fun awaitReady() {
        ready.first { it }
    }

    /** Takes the cached config when there is one, then starts a fresh fetch of [request]. */
    suspend fun doAction(request: FetchRequest) = CacheInitializer(this, request, 0).run()

    companion object {
        // The session string is used as the log tag.
        fun logMessage(session: String, message: String) {
            Log.d(session, "Configs loading >> $message")
        }
    }

    internal fun logLoading(session: String, libName: String, libVersion: String) {
        logMessage(session, "Loading config for lib: $libName $libVersion")
    }

    internal fun logResult(session: String, libUrl: String, time: Long, result: ApiResult) {
        // Stringifying a success is only a check: if its toString throws, the logged outcome is
        // that error wrapped in a Failure.
        val onSuccess: (ApiSuccess<*>) -> Any = { it.toString() }
        val onFailure: (Failure) -> Any = { it.toString() }
        // A successful result is reported as "success"; only failures are described.
        val outcome: Any = when (result) {
            is ApiSuccess<*> -> try {
                onSuccess(result)
                "success"
            } catch (e: Throwable) {
                onFailure(Failure(e))
            }
            is Failure -> onFailure(result)
            else -> result.toString()
        }
        logMessage(session, "Config loading result {$libUrl}, time:$time: $outcome")
    }

    // Tries the endpoints one after another; the first one that loads stops the loop.
    suspend fun loadConfigs(
        libNames: List<String>,
    ): Result<Unit> {
        try {
            // The order is random on every call, so index refers to the shuffled position and
            // lastIndex marks whichever candidate is tried last.
            libNames.shuffled().forEachIndexed { index, libItem ->
                try {
                    val libUrlReady = libItem
                        .wildcardToReal()
                        .appendPath("rest/applicationConfigs/config")
                    val jsonResult = configApi.sendRequest(
                        libUrlReady,
                        "settings",
                        "YOUR_APP_ID",
                        "1.0"
                    )
                    // A result that is not an HttpResult throws ClassCastException, which counts
                    // as an ordinary error for this candidate.
                    val json = (jsonResult as HttpResult).decodeJson()
                    preference.write(
                        ConfigConstants.CONFIG, json.toString()
                    )
                    preference.write(
                        ConfigConstants.BASE_URL,
                        libItem
                            .wildcardToReal()
                            .trimEnd('/')
                    )
                    return Result.success(Unit)
                } catch (error: CancellationException) {
                    // A timeout is dropped and the loop goes on, even on the last candidate.
                    if (error !is TimeoutCancellationException) throw error
                    Result.failure<Unit>(error)
                } catch (error: Throwable) {
                    // Earlier errors are discarded; only the last candidate's error reaches the
                    // outer catch and is returned as the failure.
                    if (index == libNames.lastIndex) throw error
                    Result.failure<Unit>(error)
                }
            }
            // Reached when the last candidate timed out, and then returned as a failure by the
            // outer catch.
            throw IllegalStateException("All items have failed, shouldn't reach that statement")
        } catch (error: CancellationException) {
            if (error !is TimeoutCancellationException) throw error
            return Result.failure(error)
        } catch (error: Throwable) {
            return Result.failure(error)
        }
    }


    suspend fun prepareConfig(): Boolean {
        // Any missing key gives false; all three present, with any value, gives true.
        preference.read(ConfigConstants.PRIMARY_READY_KEY) ?: return false
        preference.read(ConfigConstants.SECONDARY_READY_KEY) ?: return false
        preference.read(ConfigConstants.TERTIARY_READY_KEY) ?: return false
        return true
    }

    // A non-2xx answer fails with its code; the body must be JSON.
    private fun HttpResult.decodeJson(): JsonElement =
        if (isSuccess) Json.parseToJsonElement(body) else throw IllegalStateException("Http error: $code")
}

// A "*" in a config URL stands for any subdomain label; each use gets a fresh random one.
internal fun String.wildcardToReal(): String =
    replace(Regex("\\*")) { (1..8).map { "abcdefghijklmnopqrstuvwxyz0123456789"[Random.nextInt(36)] }.joinToString("") }

internal fun String.appendPath(path: String): String = trimEnd('/') + "/" + path.trimStart('/')
