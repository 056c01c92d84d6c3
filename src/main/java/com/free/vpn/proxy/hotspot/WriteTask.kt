/*
 * Wraps a cancellable continuation so that a pending write can be resumed normally or with an
 * error. When the io.ktor.development system property is "true", construction records a Throwable
 * whose stack shows where the task was created. That Throwable is exposed as creationTrace.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

class WriteTask(
    @JvmField val continuation: CancellableContinuation<Unit>
) : WriteTaskHandle {
    @JvmField
    var cause: Throwable? = null

    init {
        val property = System.getProperty("io.ktor.development")
        if (property != null) {
            if (property.toBoolean()) {
                cause = Throwable("WriteTask 0x${continuation.hashCode().toString(16)}").also {
                    it.stackTraceToString()
                }
            }
        }
    }

    override fun resumeWithException(cause: Throwable?) {
        // A null cause resumes the write normally, exactly as resume() does.
        val result = if (cause != null) Result.failure(cause) else UnitResult.SUCCESS
        getContinuation().resumeWith(result)
    }

    override val creationTrace: Throwable?
        get() = cause

    fun getContinuation(): Continuation<Unit> {
        return continuation
    }

    override fun resume() {
        getContinuation().resumeWith(UnitResult.SUCCESS)
    }
}
