/*
 * Resolves a view's size, returning at once when HashCombiner.sizeOrNull yields one. Otherwise it
 * suspends and registers a ViewPreDrawContinuation pre-draw listener that holds the continuation.
 */
package com.free.vpn.proxy.hotspot

import android.view.View

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PreDrawAwaiter(val view: View) : SizeResolver {
    override suspend fun size(): Size2 {
        HashCombiner.sizeOrNull(this)?.let { return it }
        return suspendCancellableCoroutine { continuation: CancellableContinuation<Size2> ->
            val viewTreeObserver = view.getViewTreeObserver()
            val listener = ViewPreDrawContinuation(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(listener)
            // On cancellation, the listener is removed from the observer it was added to if that
            // observer is still alive. Otherwise it is removed from the view's current observer,
            // since a dead observer throws when used.
            continuation.invokeOnCancellation {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(listener)
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(listener)
                }
            }
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is PreDrawAwaiter && view == other.view
    }
    override fun hashCode(): Int {
        // The hash is the view's hash times 31 plus the hash of true; equality uses only view.
        return view.hashCode() * 31 + true.hashCode()
    }
}
