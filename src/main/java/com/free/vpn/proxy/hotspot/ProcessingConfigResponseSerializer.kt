/*
 * Maps ProcessingConfigResponse to and from kotlinx.serialization formats through one required
 * element, processings, which holds a list of ProcessingDTO. deserialize opens the structure and
 * fills a local list, either sequentially or by looping over decoded indexes until DECODE_DONE. It
 * then closes the structure and builds the response with a seen mask of 1 or 0. serialize opens
 * the structure, writes the list and closes it. Both directions read the list strategy from entry
 * 0 of ProcessingConfigResponse.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.common.ProcessingConfigResponse
import com.superior.billing.impl.data.model.processing.common.ProcessingDTO
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ProcessingConfigResponseSerializer : GeneratedSerializer<ProcessingConfigResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.superior.billing.impl.data.model.processing.common.ProcessingConfigResponse",
        this,
        1
    ).apply {
        // The false flag marks processings as a key that is not optional.
        addElement("processings", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // There are no type parameters, so the array is empty.
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>((ProcessingConfigResponse.childSerializers[0].value as KSerializer<*>))
    }

    override fun deserialize(decoder: Decoder): ProcessingConfigResponse {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        val localChildSerializers = ProcessingConfigResponse.childSerializers
        // Stays null unless index 0 is decoded.
        var local0: List<ProcessingDTO>? = null
        var isPlugin_decoding = true
        var frontendIndex = 0
        // Sequential decoding reads element 0 straight away, with no index lookup.
        if (composite.decodeSequentially()) {
            local0 = composite.decodeSerializableElement<List<ProcessingDTO>>(
                serialDesc,
                0,
                localChildSerializers[0].value as DeserializationStrategy<List<ProcessingDTO>>,
                local0
            )
            frontendIndex = 1
        } else {
            while (isPlugin_decoding) {
                val index = composite.decodeElementIndex(serialDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        isPlugin_decoding = false
                    }
                    0 -> {
                        // The current value is passed in as the previous value, so a repeated
                        // processings key is decoded again with it.
                        local0 = composite.decodeSerializableElement<List<ProcessingDTO>>(
                            serialDesc,
                            0,
                            localChildSerializers[0].value as DeserializationStrategy<List<ProcessingDTO>>,
                            local0
                        )
                        frontendIndex = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(serialDesc)
        // frontendIndex becomes seen1: bit 0 set means processings was present.
        return ProcessingConfigResponse(seen1 = frontendIndex, processings = local0)
    }

    override fun serialize(encoder: Encoder, value: ProcessingConfigResponse) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        // Always written, with no shouldEncodeElementDefault check, because the element is
        // required.
        composite.encodeSerializableElement(
            serialDesc,
            0,
            ProcessingConfigResponse.childSerializers[0].value as SerializationStrategy<List<ProcessingDTO>>,
            value.processings
        )
        composite.endStructure(serialDesc)
    }
}
