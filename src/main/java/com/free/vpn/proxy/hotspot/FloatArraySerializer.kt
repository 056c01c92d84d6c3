/*
 * Serializes FloatArray with kotlinx.serialization by writing each float as an indexed element and
 * reading elements back into a FloatArrayBuilder, which collects them in a buffer with a write
 * position.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

public object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(Float.serializer()) {
    public override fun FloatArray.collectionSize(): Int = size
    public override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder) {
        val value = decoder.decodeFloatElement(descriptor, index)
        // Called before every store at position, which then moves forward by one, so each decoded
        // float lands in the next slot.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    public override fun FloatArray.toBuilder(): FloatArrayBuilder {
        val builder = FloatArrayBuilder()
        // The builder takes this array as its buffer and starts its position after the last
        // element, so later reads append after the existing values.
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    public override fun empty(): FloatArray = FloatArray(0)
    public override fun writeContent(encoder: CompositeEncoder, value: FloatArray, size: Int): Unit {
        // Only the first size elements are written, which may be fewer than value.size.
        for (i in 0 until size) {
            encoder.encodeFloatElement(descriptor, i, value[i])
        }
    }
}
