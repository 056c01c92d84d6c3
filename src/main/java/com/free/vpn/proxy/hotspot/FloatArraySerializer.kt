package com.free.vpn.proxy.hotspot

public object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {
    public override fun collectionSize(collection: FloatArray): Int = collection.size
    public override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder) {
        val value = decoder.decodeFloatElement(descriptor, index)
        // The buffer grows before each store so the post-increment write at position stays inside
        // the array.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    public override fun toBuilder(collection: FloatArray): FloatArrayBuilder {
        val builder = FloatArrayBuilder()
        builder.buffer = collection
        // Position starts at the existing size so decoded elements are appended after the current
        // values.
        builder.position = collection.size
        builder.ensureCapacity(10)
        return builder
    }

    public override fun empty(): FloatArray = FloatArray(0)
    public override fun writeContent(encoder: CompositeEncoder, value: FloatArray, size: Int): Unit {
        // Only the first size elements are written; anything beyond them is ignored.
        for (i in 0 until size) {
            encoder.encodeFloatElement(descriptor, i, value[i])
        }
    }
}
