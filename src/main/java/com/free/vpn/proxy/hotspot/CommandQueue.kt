package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.channels.Channel

/** A command handed to whoever reads a [CommandQueue]. */
interface Command

/** Commands waiting to be run, in the order they were sent. */
class CommandQueue {
    val channel = Channel<Command>(Channel.UNLIMITED)
}
