package com.free.vpn.proxy.hotspot

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeCollection

/**
 * The base of the primitive array serializers: an array is written as a list of its elements and
 * read back element by element into a [BuilderChecks] started from [empty].
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class PrimitiveArraySerializer<Element, Array, Builder : BuilderChecks>(
    primitiveSerializer: KSerializer<Element>
) : KSerializer<Array> {
    override val descriptor: SerialDescriptor = primitiveSerializer.descriptor.let {
        SerialDescriptor(it.serialName + "Array", listSerialDescriptor(it))
    }

    abstract fun Array.collectionSize(): Int

    abstract fun Array.toBuilder(): Builder

    abstract fun empty(): Array

    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder)

    abstract fun writeContent(encoder: CompositeEncoder, content: Array, size: Int)

    override fun serialize(encoder: Encoder, value: Array) {
        val size = value.collectionSize()
        encoder.encodeCollection(descriptor, size) { writeContent(this, value, size) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Array {
        val builder = empty().toBuilder()
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                val size = decodeCollectionSize(descriptor)
                builder.ensureCapacity(size)
                for (index in 0 until size) readElement(this, index, builder)
            } else {
                while (true) {
                    val index = decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) break
                    readElement(this, index, builder)
                }
            }
        }
        return builder.snapshot() as Array
    }
}
