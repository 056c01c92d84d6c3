/*
 * Converts Currency to and from a two-element structure through kotlinx.serialization, with the
 * name string at index 0 and the value float at index 1. Reading and writing both use the
 * descriptor's element order as their indices. While reading, the serializer records which
 * elements it has read in a bitmask and passes that mask to Currency with the values it read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.currencies.CurrenciesConfigResponse.Currency
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CurrencySerializer : GeneratedSerializer<Currency> {
    /**
     * The serial name plus two elements fixes the indices 0 and 1 that deserialize and serialize
     * both rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.superior.billing.impl.data.model.currencies.CurrenciesConfigResponse.Currency",
        this,
        2
    ).apply {
        // The second argument false marks each element as required rather than optional.
        addElement("name", false)
        addElement("value", false)
    }

    /**
     * The order must match the element indices: String for name at 0, Float for value at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Float.serializer())
    }

    override fun deserialize(decoder: Decoder): Currency {
        // Bit 1 means name was read and bit 2 means value was read, so reading both gives 1 or 2 =
        // 3.
        var state = 0
        var name: String? = null
        var value = 0.0f
        val cursor: CompositeDecoder = decoder.beginStructure(this.descriptor)
        // In sequential mode the decoder hands over elements in index order, so both are read
        // directly and the mask is set to 3.
        if (cursor.decodeSequentially()) {
            name = cursor.decodeStringElement(this.descriptor, 0)
            value = cursor.decodeFloatElement(this.descriptor, 1)
            state = 3
        } else {
            var readMore = true

            while (readMore) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop; any index other than
                // -1, 0 or 1 throws UnknownFieldException.
                val index: Int = cursor.decodeElementIndex(this.descriptor)
                when (index) {
                    -1 -> readMore = false
                    0 -> {
                        name = cursor.decodeStringElement(this.descriptor, 0)
                        state = state or 1
                    }

                    1 -> {
                        value = cursor.decodeFloatElement(this.descriptor, 1)
                        state = state or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Closes the structure opened by beginStructure; it must follow all element reads.
        cursor.endStructure(this.descriptor)
        // If the input lacked "name", name is still null and state has only bit 2 set (state 2).
        return Currency(state, name, value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Writes both elements every time, in index order.
     */
    override fun serialize(encoder: Encoder, value: Currency) {
        val cursor: CompositeEncoder = encoder.beginStructure(this.descriptor)
        cursor.encodeStringElement(this.descriptor, 0, value.name)
        cursor.encodeFloatElement(this.descriptor, 1, value.value)
        cursor.endStructure(this.descriptor)
    }
}
