/*
 * Serializes a UIntArray as a sequence of ints, one inline element each. Decoding starts a
 * UIntBuffer builder from an existing array and appends each read element.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
public object UIntArraySerializer :
    PrimitiveArraySerializer<UInt, UIntArray, UIntBuffer>(UInt.serializer()) {
    override fun UIntArray.collectionSize(): Int = size

    override fun UIntArray.toBuilder(): UIntBuffer {
        val builder = UIntBuffer()
        builder.data = asIntArray()
        // The builder takes this array as data with used at its end, so decoded elements
        // append after the existing ones.
        builder.used = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): UIntArray = UIntArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: UIntArray, size: Int) {
        for (i in 0 until size) {
            // Each UInt is written as an Int with the same bits, e.g. 4294967295u goes out as -1.
            encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
        }
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UIntBuffer) {
        // The reverse conversion turns -1 back into 4294967295u.
        val element = decoder.decodeInlineElement(descriptor, index).decodeInt().toUInt()
        // This call comes before the write at index used, which then advances by one.
        builder.ensureCapacity()
        builder.data[builder.used++] = element.toInt()
    }
}
