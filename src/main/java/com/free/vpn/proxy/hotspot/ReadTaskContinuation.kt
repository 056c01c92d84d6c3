@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.Continuation

/**
 * Wraps a coroutine continuation so the task handle interface can resume it.
 */
internal class ReadTaskContinuation(private val continuation: CancellableContinuationImpl<Unit>) : WriteTaskHandle {

    override fun resume() {
        taskContinuation().resumeWith(TaskResults.RESUME)
    }

    /**
     * A null cause resumes normally rather than failing.
     */
    override fun resumeWithError(cause: Throwable?) {
        val continuation = taskContinuation()
        val result = if (cause != null) Result.failure<Unit>(cause) else TaskResults.RESUME
        continuation.resumeWith(result)
    }

    fun taskContinuation(): Continuation<Unit> = continuation

    /**
     * A creation trace is captured only when the io.ktor.development system property is "true";
     * otherwise this is null.
     */
    override val creationTrace: Throwable? = if (System.getProperty("io.ktor.development")?.toBoolean() == true) {
        Throwable("ReadTask 0x${continuation.hashCode().toString(16)}").also { it.stackTraceToString() }
    } else {
        null
    }
}
