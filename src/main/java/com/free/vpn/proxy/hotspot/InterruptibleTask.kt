/*
 * Decodes source with target options inside runInterruptible, so a cancelled coroutine interrupts
 * the blocking work; mode 0 picks DispatchLambda2 (20), any other value DispatchingLambda (19).
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.runInterruptible

class InterruptibleTask(
    val source: ImageInputSource,
    val target: DecodeOptions,
    val mode: Int,
) : DecodeResult {

    override suspend fun decode() = mode.let { i ->
        if (i == 0) runInterruptible(
            block = DispatchLambda2(
                this,
                20
            )
        ) else runInterruptible(block = DispatchingLambda(this, 19))
    }
}
