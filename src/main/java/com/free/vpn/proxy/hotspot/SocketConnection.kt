package com.free.vpn.proxy.hotspot

import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger

/**
 * A socket whose two sides are closed apart, as [SocketSource] closes its input: [state] holds
 * flag 1 once the output side is shut and flag 2 once the input side is.
 */
class SocketConnection(@JvmField val target: Socket) {
    @JvmField val state: AtomicInteger = AtomicInteger()
}
