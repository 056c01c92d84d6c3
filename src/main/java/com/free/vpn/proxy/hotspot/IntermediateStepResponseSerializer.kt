/*
 * Reads and writes IntermediateStepResponse as a structure of two required strings, url_trigger
 * and step_js. serialize writes them in index order. deserialize accepts either sequential or
 * indexed decoding, records in a bitmask which fields arrived, and fails if either is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object IntermediateStepResponseSerializer : GeneratedSerializer<IntermediateStepResponse> {
    /**
     * The element order fixes the indices: 0 is url_trigger and 1 is step_js. childSerializers and
     * both decode paths rely on that order.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.Manual.IntermediateStepResponse") {
            element("url_trigger", String.serializer().descriptor, isOptional = false)
            element("step_js", String.serializer().descriptor, isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): IntermediateStepResponse {
        val descriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var bits0 = 0
        var field0: String? = null
        var field1: String? = null
        // Formats that decode sequentially supply both fields in descriptor order, so the fields
        // are read directly without asking for indices.
        if (dec.decodeSequentially()) {
            field0 = dec.decodeStringElement(descriptor, 0)
            bits0 = bits0 or 1
            field1 = dec.decodeStringElement(descriptor, 1)
            bits0 = bits0 or 2
        } else {
            var start = true
            while (start) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. An index other than 0 or 1
                // throws UnknownFieldException, and a repeated field overwrites the earlier value.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> {
                        start = false
                    }
                    0 -> {
                        field0 = dec.decodeStringElement(descriptor, 0)
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        field1 = dec.decodeStringElement(descriptor, 1)
                        bits0 = bits0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Bit 1 marks url_trigger and bit 2 marks step_js, so 3 means both were seen. For example,
        // input with only url_trigger leaves bits0 = 1, and the call throws a missing-field error
        // for step_js.
        if (bits0 != 3) throwMissingFieldException(bits0, 3, descriptor)
        // The !! cannot fail here, because the bitmask check guarantees both fields were assigned.
        return IntermediateStepResponse(field0!!, field1!!)
    }

    override fun serialize(encoder: Encoder, value: IntermediateStepResponse) {
        val descriptor = descriptor
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.urlTrigger)
        enc.encodeStringElement(descriptor, 1, value.stepJs)
        enc.endStructure(descriptor)
    }
}
