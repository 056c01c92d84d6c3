package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CheckingOrder is shown only while runLocked runs; the result is unwrapped after the state is
 * back to Idle.
 */
internal suspend inline fun PaymentChannelViewModel.checkOrder(): Any? {
        express.awaitReady()
        pageState.value = ProcessingState.withState(pageState.value, OrderStep.CheckingOrder)
        val result = manager.runLocked()
        pageState.value = ProcessingState.withState(pageState.value, OrderStep.Idle)
        return ResultBoxes.unwrap(result)
    }

internal suspend inline fun VpnConnectionManager.runOnIo(): Any? = withContext(Dispatchers.IO) { block.invoke() }
