/*
 * Serializes and deserializes EnginesConfigResponse with kotlinx.serialization through one
 * required element, engines. deserialize reads that element either in a single sequential pass or
 * through an index loop, records in a mask whether it was seen, and passes the mask to the
 * constructor as seen1. serialize writes the element back unconditionally. All three places take
 * the list strategy from entry 0 of EnginesConfigResponse.childSerializers through .value, so the
 * list and element types are defined there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO
import com.superior.billing.impl.data.model.processing.v2.engine.EnginesConfigResponse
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
public object EnginesConfigResponseSerializer : GeneratedSerializer<EnginesConfigResponse> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.superior.billing.impl.data.model.processing.v2.engine.EnginesConfigResponse",
        this,
        1
    ).apply {
        // false marks engines as not optional.
        addElement("engines", false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {

        return arrayOf<KSerializer<*>>((EnginesConfigResponse.childSerializers[0].value as KSerializer<*>))
    }

    public override fun deserialize(decoder: Decoder): EnginesConfigResponse {
        val serialDesc: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(serialDesc)

        val localChildSerializers = EnginesConfigResponse.childSerializers

        var local0: List<EngineDTO?>? = null
        var isPlugin_decoding = true
        var frontendIndex = 0
        // When the format decodes sequentially, elements arrive in declaration order without
        // indexes, so the single element is read directly and the loop is skipped.
        if (composite.decodeSequentially()) {
            local0 = composite.decodeSerializableElement<List<EngineDTO?>>(
                serialDesc,
                0,
                localChildSerializers[0].value as DeserializationStrategy<List<EngineDTO?>>,
                local0
            )
            frontendIndex = 1
        } else {
            while (isPlugin_decoding) {
                val index = composite.decodeElementIndex(serialDesc)
                // Index 0 is the only known element; any index other than DECODE_DONE throws
                // UnknownFieldException.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        isPlugin_decoding = false
                    }
                    0 -> {
                        local0 = composite.decodeSerializableElement<List<EngineDTO?>>(
                            serialDesc,
                            0,
                            localChildSerializers[0].value as DeserializationStrategy<List<EngineDTO?>>,
                            local0
                        )
                        frontendIndex = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(serialDesc)
        // seen1 is 1 when engines was read and 0 when the input had no such key. For an empty
        // object it is 0 and engines is still null.
        return EnginesConfigResponse(seen1 = frontendIndex, engines = local0)
    }

    override fun serialize(encoder: Encoder, value: EnginesConfigResponse) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        // engines is written even when it is null, through the nullable list strategy.
        composite.encodeSerializableElement(
            serialDesc,
            0,
            EnginesConfigResponse.childSerializers[0].value as SerializationStrategy<List<EngineDTO?>?>,
            value.engines
        )
        composite.endStructure(serialDesc)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
