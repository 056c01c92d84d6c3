package com.free.vpn.proxy.hotspot

/** A read or write of a byte channel that waits for the other side; resumed when that side acts. */
interface WriteTaskHandle {
    /** Where the task was created, kept only in ktor development mode (`io.ktor.development`). */
    val creationTrace: Throwable?

    fun resume()

    /** Resumes with [cause] as failure, or normally when it is null. */
    fun resumeWithException(cause: Throwable?)
}

/** The normal resumption value of a [WriteTaskHandle]. */
object UnitResult {
    @JvmField
    val SUCCESS: Result<Unit> = Result.success(Unit)
}
