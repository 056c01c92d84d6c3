/*
 * Turns ClosedWriteChannelException construction into a function value that wraps a given cause.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.utils.io.ClosedWriteChannelException

internal object ClosedWriteChannelFactory : (Throwable) -> ClosedWriteChannelException {
    override fun invoke(cause: Throwable): ClosedWriteChannelException = ClosedWriteChannelException(cause)
}
