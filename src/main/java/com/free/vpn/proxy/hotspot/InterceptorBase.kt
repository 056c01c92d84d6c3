package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope

/**
 * The running state of a pipeline execution that its interceptors see: the [context] it runs for
 * and the subject being passed along, with the steps that hand the subject on.
 */
abstract class InterceptorBase(val context: Any) : CoroutineScope {
    /** Runs the remaining interceptors and returns the resulting subject. */
    abstract suspend fun proceed(): Any

    /** Replaces the subject with [value], then proceeds. */
    abstract suspend fun proceedWith(value: Any): Any

    abstract fun getSubject(): Any

    /** Starts again from the first interceptor with [value] as subject. */
    abstract suspend fun restartWith(value: Any): Any
}
