/*
 * Adapts a cancellable coroutine continuation to the WriteTaskHandle interface. Resuming the
 * handle resumes the suspended coroutine with Unit or with a failure.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation

internal class ReadTaskContinuation(private val continuation: CancellableContinuation<Unit>) : WriteTaskHandle {

    override fun resume() {
        taskContinuation().resumeWith(UnitResult.SUCCESS)
    }

    override fun resumeWithException(cause: Throwable?) {
        val continuation = taskContinuation()
        // A null cause resumes normally rather than failing.
        val result = if (cause != null) Result.failure<Unit>(cause) else UnitResult.SUCCESS
        continuation.resumeWith(result)
    }

    fun taskContinuation(): Continuation<Unit> = continuation

    /**
     * A creation trace is only captured when the io.ktor.development system property parses as
     * true. Otherwise it is null.
     */
    override val creationTrace: Throwable? = if (System.getProperty("io.ktor.development")?.toBoolean() == true) {
        Throwable("ReadTask 0x${continuation.hashCode().toString(16)}").also { it.stackTraceToString() }
    } else {
        null
    }
}
