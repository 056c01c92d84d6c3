/*
 * Serializes a ByteArray one element at a time through kotlinx.serialization composite encoders.
 * During decoding a GrowableByteArray collects the bytes.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

class ByteArraySerializer(serializer: KSerializer<Byte>) : PrimitiveArraySerializer<Byte, ByteArray, GrowableByteArray>(serializer) {
    override fun ByteArray.collectionSize(): Int = size
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: GrowableByteArray) {
        val arrayBuilder = builder as GrowableByteArray
        val decodeByteElement = decoder.decodeByteElement(descriptor, index)
        arrayBuilder.ensureCapacity()
        // Capacity is ensured before storing so that size++ always indexes a valid slot, and size
        // then counts the bytes decoded so far.
        arrayBuilder.data[arrayBuilder.size++] = decodeByteElement
    }

    /**
     * Starts the builder from this array's contents with size equal to its length, then asks for a
     * capacity of 10.
     */
    override fun ByteArray.toBuilder(): GrowableByteArray {
        val array = this
        val arrayBuilder = GrowableByteArray()
        arrayBuilder.data = array
        arrayBuilder.size = array.size
        arrayBuilder.ensureCapacity(10)
        return arrayBuilder
    }

    override fun empty(): ByteArray = ByteArray(0)
    override fun writeContent(encoder: CompositeEncoder, value: ByteArray, size: Int) {
        val array = value as ByteArray
        // Only the first size elements are encoded, so size must not exceed the array length. For
        // example, size 3 writes indexes 0, 1 and 2.
        for (index in 0 until size) encoder.encodeByteElement(descriptor, index, array[index])
    }

    /**
     * One shared instance, bound to ByteSerializer.
     */
    companion object { val INSTANCE = ByteArraySerializer(ByteSerializer) }
}
