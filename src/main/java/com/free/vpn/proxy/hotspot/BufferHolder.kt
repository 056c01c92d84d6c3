package com.free.vpn.proxy.hotspot

/** The separator bytes that a streamed JSON array writes between its elements, in one charset. */
class BufferHolder(val bytes: ByteArray)
