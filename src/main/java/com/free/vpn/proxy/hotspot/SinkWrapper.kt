/*
 * Implements an okio Sink in two modes chosen by constructor: one forwards to another Sink with
 * each call run inside an async timeout, the other copies buffer segments into an OutputStream
 * while checking a plain timeout. kind fixes how first and second are cast, so every method
 * branches on it. Writes consume the written bytes from the source buffer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package com.free.vpn.proxy.hotspot

import java.io.IOException
import java.io.OutputStream
import okio.Buffer as Buffer2
import okio.SegmentPool as SegmentRecycler
import okio.Sink
import okio.Timeout as TimeoutPolicy
import okio.checkOffsetAndCount

class SinkWrapper : Sink {
    // 0: wraps a sink with an async timeout, 1: writes into an output stream
    val kind: Int
    /**
     * TimeoutNode in mode 0, OutputStream in mode 1.
     */
    val first: Any
    /**
     * Sink in mode 0, TimeoutPolicy in mode 1.
     */
    val second: Any

    constructor(out: OutputStream, timeout: TimeoutPolicy) {
        kind = 1
        first = out
        second = timeout
    }

    constructor(timeout: TimeoutNode, sink: Sink) {
        kind = 0
        first = timeout
        second = sink
    }

    override fun close() {
        when (kind) {
            0 -> {
                val sink = second as Sink
                timed(first as TimeoutNode) { sink.close() }
            }
            else -> (first as OutputStream).close()
        }
    }

    override fun flush() {
        when (kind) {
            0 -> {
                val sink = second as Sink
                timed(first as TimeoutNode) { sink.flush() }
            }
            else -> (first as OutputStream).flush()
        }
    }

    override fun write(source: Buffer2, byteCount: Long) {
        var remaining = byteCount

        when (kind) {
            0 -> {
                // Rejects a negative byteCount or one larger than the buffered size.
                checkOffsetAndCount(source.size, 0L, remaining)
                while (remaining > 0) {
                    var toWrite = 0L
                    var s = source.head!!
                    // Sums whole segments until 0x10000 bytes or all remaining bytes are covered,
                    // bounding each timed write; with 8192-byte segments and 200000 remaining,
                    // chunks are 65536, 65536, 65536, then 3392.
                    while (toWrite < 0x10000) {
                        val segmentSize = (s.limit - s.pos)
                        toWrite += segmentSize
                        if (toWrite >= remaining) {
                            toWrite = remaining
                            break
                        }
                        s = s.next!!
                    }

                    val sink = second as Sink
                    // The wrapped sink removes the chunk from source, so the next pass starts at
                    // the new head.
                    timed(first as TimeoutNode) { sink.write(source, toWrite) }

                    remaining -= toWrite
                }
            }
            else -> {
                checkOffsetAndCount(source.size, 0L, remaining)
                // The deadline is checked before each copy, so a reached timeout stops the write
                // between segments.
                while (remaining > 0) {
                    (second as TimeoutPolicy).throwIfReached()
                    val head = source.head!!
                    val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
                    (first as OutputStream).write(head.data, head.pos, toCopy)
                    // Position and buffer size are advanced by hand, since bytes leave the buffer
                    // without its own read methods.
                    head.pos += toCopy
                    remaining -= toCopy
                    source.size -= toCopy
                    // An emptied head segment is unlinked and returned to the pool for reuse.
                    if (head.pos == head.limit) {
                        source.head = head.pop()
                        SegmentRecycler.recycle(head)
                    }
                }
            }
        }
    }

    override fun timeout(): TimeoutPolicy {
        return when (kind) {
            0 -> first as TimeoutNode
            else -> second as TimeoutPolicy
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "AsyncTimeout.sink(${second as Sink})"
            else -> "sink(${first as OutputStream})"
        }
    }

    // Runs the block between enter() and exit(), turning a reached timeout into an exception
    private inline fun timed(timeout: TimeoutNode, block: () -> Unit) {
        timeout.enter()
        try {
            try {
                block()
            } catch (e: IOException) {
                // When exit reports the timeout fired, the IOException becomes a timeout exception
                // built from it; otherwise it is rethrown unchanged.
                throw if (timeout.exit()) timeout.`access$newTimeoutException`(e) else e
            }
        } catch (e: Throwable) {
            // Every failure from the block calls exit before it propagates.
            timeout.exit()
            throw e
        }
        // A block that finished without error still throws if exit reports the timeout was
        // reached.
        if (timeout.exit()) {
            throw timeout.`access$newTimeoutException`(null)
        }
    }
}
