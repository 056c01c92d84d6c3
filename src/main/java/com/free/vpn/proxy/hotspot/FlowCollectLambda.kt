package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow into FlowCollectorAdapter, which is handed the callback, the flag and this
 * scope; returns normally when collection is cancelled.
 */
suspend fun CoroutineScope.collectFlow(
    flow: Flow<Any?>,
    function: (Any?) -> Boolean,
    ref: Ref.BooleanRef
) {
    try {
        // Suspends until the flow completes or collection is cancelled.
        flow.collect(FlowCollectorAdapter(function, ref, this))
    } catch (e: CancellationException) {
        // Cancellation simply ends the collection
    }
}

suspend fun CoroutineScope.collectFlowInJob(
    flow: Flow<Any?>,
    function: (Any?) -> Boolean,
    ref: Ref.BooleanRef
) {
    // Launched as a child of the receiver scope, so cancelling that scope also stops this
    // collection.
    val job = launch { collectFlow(flow, function, ref) }
    // Suspends the caller until the collection job finishes.
    job.join()
}
