/*
 * One Lambda class serves five callbacks, and callbackIndex picks which one runs. The target is
 * cast to the type that the chosen branch needs, so a wrong pairing of target and index throws
 * ClassCastException. Branch 0 sets an error flag, branch 1 forwards to a ViewModel factory,
 * branch 2 wraps a key and makes sure a pool exists for its algorithm, branch 3 updates a replay
 * integration's strategy, and the default branch collects views.
 */
package com.free.vpn.proxy.hotspot

import android.view.View

import androidx.lifecycle.ViewModel

import io.sentry.android.replay.ReplayIntegration

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

import javax.crypto.SecretKey

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class LambdaCallbackHandler(val target: Any, val callbackIndex : Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (callbackIndex) {
            0 -> {
                (target as ErrorTrackingStore).hasIoErrors = true
                Unit
            }
            // The argument is passed through unchanged to the target function.
            1 -> (target as Function1<Any?, ViewModel>).invoke(o)
            2 -> {
                val key = o as SecretKey
                val provider = target as KeyWrapperProvider
                // The caller receives this wrapper, not the raw key.
                val wrappedKey = WrappedSecretKey(key)
                val state = provider.state
                val algorithm = key.algorithm
                // Creates the pool for this algorithm on first use
                (state.pools as ConcurrentHashMap<String, Any>).getOrPut(algorithm) {
                    // The pool is keyed by the key's algorithm name, so later keys with the same
                    // algorithm reuse the pool that is already there.
                    CachedPool(AlgorithmInstanceFactory(algorithm, 0))
                }
                wrappedKey
            }
            3 -> {
                val newTimestamp = o as Date
                val integration = target as ReplayIntegration
                val strategy = integration.v
                if (strategy != null) {
                    val segment = (strategy as io.sentry.android.replay.capture.e).j()
                    // Stores the value from j() plus one. The !! throws if j() returns null.
                    strategy.l(segment!! + 1)
                }
                // v is read again instead of reusing strategy, so this second call is also skipped
                // if v is null at this point.
                val updatedStrategy = integration.v
                if (updatedStrategy != null) {
                    (updatedStrategy as io.sentry.android.replay.capture.e).m(newTimestamp)
                }
                Unit
            }
            else -> {
                val views = o as ArrayList<View>
                val spy = target as io.sentry.android.replay.r
                // The views are appended to spy.d inside use, so the resource from spy.b.a() is
                // closed even if addAll throws. The callback returns spy.d itself.
                spy.b.a().use { spy.d.apply { addAll(views) } }
            }
        }
    }
}
