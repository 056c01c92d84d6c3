package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

/**
 * The payment engine's launch blocks, chosen by kind: 1 reports a paid order of a processing that
 * tracks the datafeed (ProcessingManager); 2 hands a web view redirect url to the waiting
 * continuation (WebViewRedirectHandler).
 */
class MultiTaskCoroutine2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val receiver: Any?,
    private val extra: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(order: ActionRequest, state: MainVmState, processing: ProcessingModel) :
        this(order, state, processing, null, null, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val order = first as ActionRequest
                val state = second as MainVmState
                val processing = third as ProcessingModel
                LogHelper.log(
                    AppScopes.defaultValue,
                    "Datafeed: orderRef=${order.orderRef}; processing=${processing.id}; status=${state.status.name}"
                )
            }
            2 -> {
                val continuation = third as CancellableContinuation<Any?>
                if (continuation.isActive) continuation.resume(second as String)
            }
        }
    }
}
