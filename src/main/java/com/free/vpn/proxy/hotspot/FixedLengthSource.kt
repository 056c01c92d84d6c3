package com.free.vpn.proxy.hotspot

import java.io.IOException
import okio.Buffer as Buffer2
import okio.ForwardingSource as DelegatingSource
import okio.Source

/** A source that checks that another source yields an expected number of bytes. */
internal class FixedLengthSource(delegate: Source, private val expectedBytes: Long, private val strict: Boolean) : DelegatingSource(delegate) {
    private var bytesRead: Long = 0L

    override fun read(sink: Buffer2, byteCount: Long): Long {
        var myByteCount = byteCount

        // Once past the limit, the delegate is asked for zero bytes and the check below throws.
        if (bytesRead > expectedBytes) {
            // More bytes than expected were already read.
            myByteCount = 0L
        } else if (strict) {
            // Strict: never read past the expected length.
            val bytesRemaining = expectedBytes - bytesRead
            // Strict mode reports end of input at exactly expectedBytes without calling the
            // delegate.
            if (bytesRemaining == 0L) {
                return -1
            }
            myByteCount = minOf(myByteCount, bytesRemaining)
        }
        val read = super.read(sink, myByteCount)

        if (read != -1L) {
            bytesRead += read
        }
        // Throws when the delegate ends early or yields more than expectedBytes.
        if ((bytesRead < expectedBytes && read == -1L) || bytesRead > expectedBytes) {
            if (read > 0L && bytesRead > expectedBytes) {
                // Example: expected 10, total read 12, so the overshoot is 2.
                val overshoot = bytesRead - expectedBytes
                val keptBytes = sink.size - overshoot

                // Drop the extra bytes from the end of the sink.
                val sinkBuffer = Buffer2().apply {
                    writeAll(sink)
                }
                sink.write(sinkBuffer, keptBytes)
                sinkBuffer.clear()
            }
            throw IOException("expected $expectedBytes bytes but got $bytesRead")
        }
        return read
    }
}
