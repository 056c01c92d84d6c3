/*
 * Wraps another okio Sink and passes each write, flush, timeout and close call straight to it.
 * Subclasses override only the calls they need to change, and the base adds no buffering or state.
 */
package com.free.vpn.proxy.hotspot

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

abstract class ForwardingSink(
    private val delegate: Sink
) : Sink {

    @Deprecated("Use delegate() instead")
    fun _deprecated_delegate(): Sink {
        return delegate
    }

    /** Returns the sink to which this instance is forwarding calls. */
    fun delegate(): Sink {
        return delegate
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    /**
     * Uses the runtime subclass name, so each subclass prints its own name around the wrapped
     * sink.
     */
    override fun toString() = "${javaClass.simpleName}($delegate)"
}
