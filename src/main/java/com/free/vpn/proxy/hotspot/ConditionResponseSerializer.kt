/*
 * Converts ConditionResponse to and from a structure with two optional string fields, type and
 * value. Decoding reads the fields either in a fixed order or by index, records in a bit mask
 * which ones appeared, and hands the mask and values to the constructor. Encoding writes a field
 * only when it differs from its default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.ConditionResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
object ConditionResponseSerializer : GeneratedSerializer<ConditionResponse> {
    /**
     * Both elements are marked optional, so input may leave out either one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.processing.v2.engine.ConditionResponse", this, 2).apply {
        addElement("type", true)
        addElement("value", true)
    }
    /**
     * The order matches the element indices, type at 0 and value at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
    override fun deserialize(decoder: Decoder): ConditionResponse {
        val composite0 = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: String? = null
        var mask0 = 0
        // In sequential mode the decoder gives both fields in order with no index lookups, so both
        // count as present and the mask is 3.
        if (composite0.decodeSequentially()) {
            local0 = composite0.decodeStringElement(descriptor, 0)
            local1 = composite0.decodeStringElement(descriptor, 1)
            mask0 = 3
        } else {
            var loop0 = true
            while (loop0) {
                // Each pass returns the next field's index, or DECODE_DONE when none are left; any
                // other index is rejected as unknown.
                val index0 = composite0.decodeElementIndex(descriptor)
                when (index0) {
                    CompositeDecoder.DECODE_DONE -> loop0 = false
                    0 -> {
                        local0 = (composite0.decodeStringElement(descriptor, 0))
                        // Bit 1 marks type and bit 2 marks value; e.g. input holding only value
                        // ends with mask 2 and type still null.
                        mask0 = mask0 or 1
                    }
                    1 -> {
                        local1 = (composite0.decodeStringElement(descriptor, 1))
                        mask0 = mask0 or 2
                    }
                    else -> throw UnknownFieldException(index0)
                }
            }
        }
        composite0.endStructure(descriptor)
        // A field absent from the input reaches here as null, with its bit clear in the mask.
        return ConditionResponse(mask0, local0, local1)
    }
    override fun serialize(encoder: Encoder, value: ConditionResponse) {
        val composite0 = encoder.beginStructure(descriptor)
        // With type "one_of" and value "2", only value is written unless the format asks for
        // defaults.
        if (composite0.shouldEncodeElementDefault(descriptor, 0) || value.type != "one_of") {
            composite0.encodeStringElement(descriptor, 0, value.type)
        }
        // The value field is skipped in the same way when it equals "1".
        if (composite0.shouldEncodeElementDefault(descriptor, 1) || value.value != "1") {
            composite0.encodeStringElement(descriptor, 1, value.value)
        }
        composite0.endStructure(descriptor)
    }
}
