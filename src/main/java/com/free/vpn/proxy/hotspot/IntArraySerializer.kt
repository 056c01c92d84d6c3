package com.free.vpn.proxy.hotspot

class IntArraySerializer(elementSerializer: ElementSerializer) :
    PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(elementSerializer) {

    override fun sizeOf(array: IntArray): Int = array.size

    override fun readElement(decoder: ElementDecoder, index: Int, builder: IntArrayBuilder) {
        val element = decoder.decodeIntElement(descriptor, index)
        // Growing first keeps position inside the buffer when the write below increments it.
        PrimitiveArrayBuilder.growIfFull(builder)
        builder.buffer[builder.position++] = element
    }

    override fun toBuilder(array: IntArray): IntArrayBuilder {
        val builder = IntArrayBuilder()
        // The builder takes the given array as its buffer, with position at the end so further
        // reads append after it.
        builder.buffer = array
        builder.position = array.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): IntArray = IntArray(0)

    override fun writeContent(encoder: ElementEncoder, content: IntArray, size: Int) {
        // Only the first size elements are encoded; content may be longer than size.
        for (i in 0 until size) {
            encoder.encodeIntElement(descriptor, i, content[i])
        }
    }

    companion object {
        @JvmField
        val instance = IntArraySerializer(IntElementSerializer.instance)
    }
}
