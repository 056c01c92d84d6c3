/*
 * Wraps a sink so that bytes written to it come out as a gzip stream: the constructor writes the
 * header, each write feeds a CRC32 and then a raw deflater, and close finishes the deflate data
 * and appends the trailer. The deflater writes straight into the same buffered sink that holds the
 * header and trailer, so all three parts reach the wrapped sink in order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import java.util.zip.CRC32
import java.util.zip.Deflater
import okio.Buffer
import okio.DeflaterSink
import okio.RealBufferedSink
import okio.Sink
import okio.Timeout

class GzipSink(sink: Sink) : Sink {

    private var closed: Boolean = false
    private val bufferedSink: RealBufferedSink
    private val deflater: Deflater
    private val deflaterSink: DeflaterSink
    private val crc: CRC32 = CRC32()

    init {
        this.bufferedSink = RealBufferedSink(sink)
        // Level -1 is the default compression; nowrap true yields raw deflate with no zlib
        // wrapper, which is why the gzip header and trailer are written by hand.
        this.deflater = Deflater(-1, true)
        // okio's internal DeflaterSink(BufferedSink, Deflater): it writes straight into bufferedSink.
        this.deflaterSink = OkioDeflaterSinks.over(bufferedSink, this.deflater)

        // Gzip header: magic number, deflate method, then zeroed flags, mtime, extra flags and OS
        val header = bufferedSink.buffer
        header.writeShort(8075)
        header.writeByte(8)
        header.writeByte(0)
        header.writeInt(0)
        header.writeByte(0)
        header.writeByte(0)
    }

    override fun close() {
        // A second close returns at once, since closed is set in the finally block even when
        // finishing fails.
        if (closed) return
        var thrown: Throwable? = null
        try {
            deflaterSink.finishDeflate()

            val buf = bufferedSink.buffer
            // Write CRC32 (LE)
            check(!bufferedSink.closed) { "closed" }
            // reverseBytes turns the big-endian writeInt into the little-endian order gzip
            // expects.
            buf.writeInt(Integer.reverseBytes(crc.value.toInt()))
            bufferedSink.emitCompleteSegments()
            // Write bytes read (LE)
            check(!bufferedSink.closed) { "closed" }
            // toInt keeps the input length modulo 2^32, matching the four-byte size field of the
            // gzip trailer.
            buf.writeInt(Integer.reverseBytes(deflater.bytesRead.toInt()))
            bufferedSink.emitCompleteSegments()
        } catch (e: Throwable) {
            thrown = e
        } finally {
            // Deflater and sink are released whatever happened above; the first error, in the
            // order finish, end, close, is rethrown and later ones are dropped.
            var endThrown: Throwable? = null
            try {
                deflater.end()
            } catch (e: Throwable) {
                endThrown = e
            }
            var closeThrown: Throwable? = null
            try {
                bufferedSink.close()
            } catch (e: Throwable) {
                closeThrown = e
            }
            closed = true
            val finalThrown = thrown ?: endThrown ?: closeThrown
            if (finalThrown != null) throw finalThrown
        }
    }

    override fun flush() {
        deflaterSink.flush()
    }

    override fun timeout(): Timeout {
        return bufferedSink.sink.timeout()
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")

        // Update CRC32 with uncompressed data
        if (byteCount == 0L) return

        // Segments are only read here, not consumed; the CRC must see the bytes before
        // deflaterSink.write removes them from source. For byteCount 10 with a 6-byte head
        // segment, 6 bytes are hashed, then 4 from the next segment.
        var segment: okio.Segment = source.head!!
        var remaining = byteCount
        while (remaining > 0) {
            val toHash = kotlin.math.min(remaining, (segment.limit - segment.pos).toLong()).toInt()
            crc.update(segment.data, segment.pos, toHash)
            remaining -= toHash
            segment = segment.next!!
        }

        // Write compressed data
        deflaterSink.write(source, byteCount)
    }
}
