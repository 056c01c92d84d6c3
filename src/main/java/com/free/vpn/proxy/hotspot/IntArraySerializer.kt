/*
 * Serializes IntArray through the kotlinx PrimitiveArraySerializer base. Decoding starts from
 * empty() or toBuilder(), then readElement appends each decoded int to the builder's buffer.
 * Encoding writes only the first size entries of the content.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

class IntArraySerializer(elementSerializer: KSerializer<Int>) :
    PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(elementSerializer) {

    override fun IntArray.collectionSize(): Int = size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: IntArrayBuilder) {
        val element = decoder.decodeIntElement(descriptor, index)
        builder.ensureCapacity()
        // The post-increment writes at the current position and then advances it, so position
        // always equals the count of stored ints.
        builder.buffer[builder.position++] = element
    }

    override fun IntArray.toBuilder(): IntArrayBuilder {
        val builder = IntArrayBuilder()
        builder.buffer = this
        // Setting position to size makes newly decoded elements append after the existing ones
        // rather than overwrite them.
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): IntArray = IntArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeIntElement(descriptor, i, content[i])
        }
    }

    companion object {
        @JvmField
        val instance = IntArraySerializer(IntSerializer)
    }
}
