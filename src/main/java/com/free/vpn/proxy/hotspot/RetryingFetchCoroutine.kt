/*
 * Loads the active order, checks its status, emits the result, and retries once on failure. It
 * returns the last attempt's Result.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

suspend fun ProcessingManager.retryingFetch(): Result<MainVmState> {
    val maxAttempts = 2
    var lastResult: Result<MainVmState>? = null
    var attempt = 0

    // Runs until a success or two attempts. For example, a failure followed by a success returns
    // the success after the second pass.
    while (lastResult?.isSuccess != true && attempt < maxAttempts) {
        lastResult = try {
            val source = orderDS
            // The active order's id, stored under PreferenceEntry kind 1's key.
            val key = requireNotNull(preferences.read("active_order_id"))
            val order = withContext(Dispatchers.Default) { source.getOrder(key) }
            requireNotNull(order) { "No active order" }
            val result = checkOrderStatus(order.toActionRequest(), false)
            // An exception thrown by emit is caught below, so it also counts as a failed attempt.
            responseFlow.emit(result)
            Result.success(result)
        } catch (e: CancellationException) {
            // Only timeouts count as a failed attempt; other cancellations propagate
            if (e !is TimeoutCancellationException) throw e
            Result.failure(e)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        attempt++
    }

    // Never null here, because maxAttempts is positive and the loop body runs at least once.
    return lastResult!!
}
