/*
 * Serializes a UByteArray as a sequence of inline byte elements. Each UByte is written as its
 * signed Byte and read back by reversing the conversion, so 200 travels as -56 and decodes to 200
 * again. Decoding appends into a growable builder that reuses an existing array as its starting
 * buffer.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
object UByteArraySerializer : PrimitiveArraySerializer<UByte, UByteArray, UByteArrayBuilder>(UByteSerializer) {
    override fun UByteArray.collectionSize(): Int = size

    /**
     * The decoded byte is stored as a UByte at index count, which then advances by one.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UByteArrayBuilder) {
        val value = decoder.decodeInlineElement(descriptor, index).decodeByte().toUByte()
        // Capacity is ensured before each write so that index count lies inside the buffer.
        builder.ensureCapacity()
        builder.buffer[builder.count++] = value
    }

    override fun UByteArray.toBuilder(): UByteArrayBuilder {
        val builder = UByteArrayBuilder()
        builder.buffer = this
        builder.count = size
        // The builder starts with the array's contents and a count equal to its size, so later
        // decoded elements are appended after them.
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): UByteArray = UByteArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: UByteArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
        }
    }
}
