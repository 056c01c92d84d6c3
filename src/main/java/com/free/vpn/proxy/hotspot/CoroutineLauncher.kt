package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences
import io.reactivex.Single
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

object CoroutineLauncher {
    /**
     * Runs [action] for every index below [count] at once. The first success with a value wins and
     * cancels the others; otherwise the last result to arrive is returned (a failure for count 0).
     */
    suspend fun <T> launchAll(count: Int, action: suspend (Int) -> Result<T>): Result<T> = coroutineScope {
        var last: Result<T> = Result.failure(NoSuchElementException("No URL to load from"))
        val results = Channel<Result<T>>(count.coerceAtLeast(1))
        val jobs = (0 until count).map { index -> launch { results.send(action(index)) } }
        repeat(count) {
            last = results.receive()
            // A response counts only when it is successful and holds a body (a 404 from one URL loses).
            if (last.getOrNull().let { it != null && (it !is retrofit2.Response<*> || it.isSuccessful && it.body() != null) }) {
                jobs.forEach { it.cancel() }
                return@coroutineScope last
            }
        }
        last
    }

    /** Runs [block] once [delayMillis] have passed (its state machine is SuspendCallState). */
    @JvmStatic
    suspend fun <T> runWithDelay(delayMillis: Long, block: suspend () -> T): T {
        delay(delayMillis)
        return block()
    }

    /** The build flavor check (NavigationUtils.checkFlavor). */
    fun checkFlavor(): Boolean = NavigationUtils.checkFlavor()

    /** The same flavor check, as the drawer's buttons update (VisibilityUpdateLambda) runs it. */
    fun checkState(): Boolean = NavigationUtils.checkFlavor()

    /** Emits the key of every change to the app's settings while collected. */
    fun settingsChanges(settings: AppSettings): Flow<String?> = callbackFlow {
        val prefs = (settings as AppSettingsImpl).prefs
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** The value of [single] once it succeeds, or its failure. */
    suspend fun <T : Any> awaitResult(single: Single<T>): Result<T> = runCatching { single.await() }

    /** A new order reference for a registration that no payment made (sandbox). */
    fun newOrderId(): String = UUID.randomUUID().toString()
}
