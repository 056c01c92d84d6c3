package com.free.vpn.proxy.hotspot

import kotlin.coroutines.cancellation.CancellationException

/** Runs [block] up to [attempts] times (at least once) and gives the first success, else the last failure. */
suspend fun <T> retrying(attempts: Int, block: suspend () -> T): Result<T> {
    var result = runCatching { block() }.onFailure { if (it is CancellationException) throw it }
    repeat(attempts - 1) {
        if (result.isSuccess) return result
        result = runCatching { block() }.onFailure { if (it is CancellationException) throw it }
    }
    return result
}
