/*
 * Writes each collected value to a byte channel as text, encoded by the held format and serializer
 * and converted to bytes with the given charset. Between values it writes the held separator bytes
 * and it flushes after every item. This means the channel must be a ByteChannel.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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
        // The post-increment returns the old count. After Int.MAX_VALUE items the counter wraps to
        // Int.MIN_VALUE, so the next emit sees a negative index and throws instead of writing.
        val current = count++
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }

        // Every item after the first is preceded by the separator bytes
        if (current > 0) buffer.bytes.let { channel.writeFully(it, 0, it.size) }

        // The unchecked cast lets any serializer encode an Any? value. A type mismatch only
        // surfaces inside the encoder.
        val bytes = converter.format.encodeToString(serializer as SerializationStrategy<Any?>, value).toByteArray(charset)
        channel.writeFully(bytes, 0, bytes.size)

        (channel as ByteChannel).flush()
    }
}
