/*
 * Reads bytes ahead from an upstream buffered source without consuming them. position counts the
 * bytes already peeked from upstream's current read start. Each read copies from upstream's
 * buffer, and the peek stays valid only while upstream's head segment is untouched. close only
 * marks this source as closed and leaves upstream open.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.free.vpn.proxy.hotspot

import okio.Buffer as Buffer2
import okio.BufferedSource as BufferedByteSource
import okio.Source
import okio.Timeout

class PeekSource(val upstream: BufferedByteSource) : Source {
    val buffer: Buffer2 = upstream.buffer
    var closed = false
    /**
     * Null when upstream's buffer was empty at construction, and then pinned on the first read
     * that finds data.
     */
    var segment: okio.Segment? = buffer.head
    var segmentPosition = segment?.pos ?: -1
    var position = 0L

    override fun read(sink: Buffer2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // The peek stays valid only while upstream's head segment and its read position are
        // unchanged. Reading from upstream breaks that; appending to it does not.
        check(
            segment == null
                    || segment === buffer.head
                    && segmentPosition == buffer.head!!.pos
        ) { "Peek source is invalid because upstream source was used" }

        if (byteCount == 0L) return 0L
        // Asks upstream to buffer at least one byte past what was already peeked, and returns -1
        // once upstream is exhausted.
        if (!upstream.request(position + 1)) return -1L

        if (segment == null && buffer.head != null) {
            segment = buffer.head
            segmentPosition = buffer.head!!.pos
        }

        // Copies only what is already buffered. Example: with 10 bytes buffered, position 4 and
        // byteCount 100, it copies 6 bytes and position becomes 10.
        val toCopy = Math.min(byteCount, buffer.size - position)
        buffer.copyTo(sink, position, toCopy)
        position += toCopy
        return toCopy
    }

    override fun timeout(): Timeout = upstream.timeout()

    override fun close() {
        closed = true
    }
}
