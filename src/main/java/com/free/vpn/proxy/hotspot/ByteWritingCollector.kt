package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

internal class ByteWritingCollector(
    private val channel: ByteWriteChannel,
    private val buffer: BufferHolder,
    private val converter: FormatHolder,
    private val serializer: KSerializer<*>,
    private val charset: Charset
) : FlowCollector<Any?> {

    private var count = 0

    override suspend fun emit(value: Any?) {
        // After Int.MAX_VALUE items the counter wraps negative, and the emit fails instead of
        // writing.
        val current = count++
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }

        // Every item after the first is preceded by the separator bytes
        if (current > 0) buffer.bytes.let { channel.writeFully(it, it.size) }

        val bytes = converter.format.encodeToString(serializer as SerializationStrategy<Any?>, value).encodeToBytes(charset)
        channel.writeFully(bytes, bytes.size)

        (channel as ByteChannel).flush()
    }
}
