package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** Waits up to timeout ms for a value that matches; false when none came in time. */
suspend fun <T> Flow<T>.awaitCondition(timeout: Long, predicate: (T) -> Boolean): Boolean =
    withTimeoutOrNull(timeout) { first { predicate(it) } } != null
