package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** One part of a screen state: [transform] of each state, emitted when that part changes. */
fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): Flow<R> = map { transform(it) }.distinctUntilChanged()
