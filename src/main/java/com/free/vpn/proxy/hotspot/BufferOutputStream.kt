/*
 * Adapts an okio target to java.io.OutputStream, with behaviour chosen by kind. Kind 0 treats
 * target as an in-memory Buffer: bytes go straight in, and flush and close do nothing. Any other
 * kind treats target as a BufferedSink: each write checks that it is open, fills its buffer and
 * then emits.
 */
package com.free.vpn.proxy.hotspot

import java.io.IOException
import java.io.OutputStream
import okio.Buffer
import okio.BufferedSink

class BufferOutputStream(
    val target: ByteSink,
    val kind: Int
) : OutputStream() {

    private fun reset() {}

    private fun release() {}

    /**
     * Only non-zero kinds close the sink, so a Buffer target stays usable after close.
     */
    override fun close() {
        when (kind) {
            0 -> { /* nothing on close */ }
            else -> (target as BufferedSink).close()
        }
    }

    override fun flush() {
        when (kind) {
            0 -> { /* nothing on flush */ }
            else -> {
                val sink = target as BufferedSink
                // A closed sink is skipped here instead of raising, so flush after close is
                // harmless.
                if (sink.isOpen) sink.flush()
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "${target as Buffer}.outputStream()"
            else -> "${target as BufferedSink}.outputStream()"
        }
    }

    override fun write(value: Int) {
        when (kind) {
            0 -> (target as Buffer).writeByte(value)
            else -> {
                val sink = target as BufferedSink
                // A closed sink fails with IOException("closed") before its buffer is touched.
                if (!sink.isOpen) throw IOException("closed")
                sink.buffer.writeByte(value.toByte().toInt())
                // emit pushes the buffered bytes downstream after every single-byte write, so
                // callers need not flush to hand data to the sink.
                sink.emit()
            }
        }
    }

    override fun write(data: ByteArray, offset: Int, length: Int) {
        when (kind) {
            0 -> (target as Buffer).write(data, offset, length)
            else -> {
                val sink = target as BufferedSink
                if (!sink.isOpen) throw IOException("closed")
                sink.buffer.write(data, offset, length)
                // The array form emits the same way, once per call rather than once per byte.
                sink.emit()
            }
        }
    }
}
