/*
 * Wait for configs to load, set the page step to checking, run the manager's locked work, then set
 * the step back to idle and unwrap the result.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun PaymentChannelViewModel.checkOrder(): Any? {
        configsLoader.awaitReady()
        pageState.value = ProcessingState.withState(pageState.value, OrderStep.CheckingOrder)
        val result = (manager as ProcessingManager).runLocked()
        pageState.value = ProcessingState.withState(pageState.value, OrderStep.Idle)
        return ResultBoxes.unwrap(result)
    }

/**
 * Runs read on the IO dispatcher and resumes the caller with its result.
 */
internal suspend inline fun ProviderSource.runOnIo(): Any? = withContext(Dispatchers.IO) { read() }
