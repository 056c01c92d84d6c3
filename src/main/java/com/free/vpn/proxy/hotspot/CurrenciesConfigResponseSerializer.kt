/*
 * Reads and writes CurrenciesConfigResponse as a structure with one element, exchange_rates. That
 * element is a list whose serializer comes lazily from entry 0 of the class's childSerializers.
 * deserialize fills a local value and a bitmask of seen fields, then passes both to the class's
 * constructor. serialize writes the list back under the same element index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.currencies.CurrenciesConfigResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * [CurrenciesConfigResponse] serializer.
 */
@Suppress("UNCHECKED_CAST")
public object CurrenciesConfigResponseSerializer : GeneratedSerializer<CurrenciesConfigResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.superior.billing.impl.data.model.currencies.CurrenciesConfigResponse",
        this,
        1,
    ).apply {
        // The false flag marks exchange_rates as not optional.
        addElement("exchange_rates", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CurrenciesConfigResponse.childSerializers[0].value as KSerializer<*>,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun deserialize(decoder: Decoder): CurrenciesConfigResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = CurrenciesConfigResponse.childSerializers
        var i = 1
        var t0: List<Any?>? = null
        // A sequential decoder supplies element 0 directly, so the mask is set to 1 up front.
        if (input.decodeSequentially()) {
            t0 = input.decodeSerializableElement(
                descriptor,
                0,
                serializers[0].value as DeserializationStrategy<List<Any?>>,
                null,
            )
        } else {
            var reading = true
            // Otherwise the mask starts at 0, and fields may arrive in any order until
            // decodeElementIndex returns -1, which ends the structure.
            i = 0
            while (reading) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        // The previously read t0 is handed to the list serializer as the old
                        // value, and bit 0 of the mask is then set.
                        t0 = input.decodeSerializableElement(
                            descriptor,
                            0,
                            serializers[0].value as DeserializationStrategy<List<Any?>>,
                            t0,
                        )
                        i = 1
                    }
                    else -> {
                        // Any index other than 0 or -1 is rejected.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // The mask tells the constructor which fields arrived: 1 if exchange_rates was read, 0 if
        // it never appeared.
        return CurrenciesConfigResponse(i, t0)
    }

    override fun serialize(encoder: Encoder, value: CurrenciesConfigResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // exchange_rates is written on every call, as element index 0.
        output.encodeSerializableElement(
            descriptor,
            0,
            CurrenciesConfigResponse.childSerializers[0].value as SerializationStrategy<List<Any?>>,
            value.exchangeRates,
        )
        output.endStructure(descriptor)
    }
}
