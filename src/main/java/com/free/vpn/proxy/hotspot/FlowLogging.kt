package com.free.vpn.proxy.hotspot

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/** Logs each value of the flow under [name]. */
fun <T> Flow<T>.debugLog(name: String): Flow<T> = onEach { Log.d("PaymentLib", "$name: $it") }

/** Ends the flow quietly when it fails, logging the failure, so that a collector's scope is not torn down. */
fun <T> Flow<T>.wrapFlow(): Flow<T> = catch { Log.w("PaymentLib", "flow failed", it) }
