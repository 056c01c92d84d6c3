package com.free.vpn.proxy.hotspot

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeCollection

/**
 * The base of a serializer for a list-like [Collection] of [Element]s: written as a list, read back
 * into a [Builder] by [insertElement] at each decoded index, then turned into the collection.
 */
@Suppress("UNCHECKED_CAST")
abstract class ListLikeSerializer<Element, Collection, Builder>(private val elementSerializer: ComboSource) :
    KSerializer<Collection> {
    abstract fun newBuilder(): Builder

    abstract fun builderSize(builder: Builder): Int

    abstract fun ensureCapacity(size: Int, builder: Builder)

    abstract fun iterator(collection: Collection): Iterator<Element>

    abstract fun lengthOf(collection: Collection): Int

    abstract fun readEmpty(collection: Collection): Builder

    abstract fun toNativeArray(builder: Builder): Collection

    abstract fun insertElement(index: Int, builder: Builder, element: Element)

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = lengthOf(value)
        encoder.encodeCollection(descriptor, size) {
            val elements = iterator(value)
            for (index in 0 until size) {
                encodeSerializableElement(descriptor, index, elementSerializer as SerializationStrategy<Element>, elements.next())
            }
        }
    }

    override fun deserialize(decoder: Decoder): Collection {
        val builder = newBuilder()
        decoder.decodeStructure(descriptor) {
            val strategy = elementSerializer as DeserializationStrategy<Element>
            if (decodeSequentially()) {
                val size = decodeCollectionSize(descriptor)
                ensureCapacity(size, builder)
                for (index in 0 until size) {
                    insertElement(index, builder, decodeSerializableElement(descriptor, index, strategy))
                }
            } else {
                while (true) {
                    val index = decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) break
                    insertElement(index, builder, decodeSerializableElement(descriptor, index, strategy))
                }
            }
        }
        return toNativeArray(builder)
    }
}
