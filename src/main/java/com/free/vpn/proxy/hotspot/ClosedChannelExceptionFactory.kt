/*
 * Holds a function that wraps any throwable as the cause of a ClosedReadChannelException.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.utils.io.ClosedReadChannelException

object ClosedChannelExceptionFactory {

    val INSTANCE_FACTORY: (Throwable) -> ClosedReadChannelException = { ClosedReadChannelException(it) }
}
