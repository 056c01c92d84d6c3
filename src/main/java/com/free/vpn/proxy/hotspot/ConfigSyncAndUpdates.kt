package com.free.vpn.proxy.hotspot

import io.reactivex.SingleEmitter

/** Small helpers of the config sync and self-update workers. */

/** Signals the error unless the subscriber is gone, in which case it is dropped. */
fun <T> SingleEmitter<T>.safeOnError(error: Throwable) {
    tryOnError(error)
}

/** The text an analytics event carries for a failure: its message, else its class name. */
fun Throwable.toErrorMessage(): String = message ?: javaClass.name
