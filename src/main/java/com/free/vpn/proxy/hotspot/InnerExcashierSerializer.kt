/*
 * Converts InnerExcashier, which holds one string element named url_trigger, to and from any
 * kotlinx.serialization format. Decoding reads the string either in sequential mode or through an
 * index loop, and records in bit 1 whether it was seen. It then passes that bit and the value to
 * the InnerExcashier constructor. Encoding writes the string unless it equals "/pay/qrcodepc/" and
 * the format skips defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.InnerExcashier
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object InnerExcashierSerializer : GeneratedSerializer<InnerExcashier> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.InnerExcashier", this, 1).apply {
            // The element is marked optional, so input without url_trigger decodes with seen0 = 0
            // and urlParam left null.
            addElement("url_trigger", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): InnerExcashier {
        var urlParam: String? = null
        var seen0: Int
        val composite = decoder.beginStructure(descriptor)
        return if (composite.decodeSequentially()) {
            urlParam = composite.decodeStringElement(descriptor, 0)
            // Sequential mode reads the single element, so the seen mask is 1.
            seen0 = 1
            composite.endStructure(descriptor)
            InnerExcashier(
                seen0,
                urlParam
            )
        } else {
            var done = true
            seen0 = 0
            while (done) {
                val index = composite.decodeElementIndex(descriptor)
                // An index other than 0 or DECODE_DONE raises UnknownFieldException. A repeated
                // key overwrites urlParam and leaves seen0 at 1.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = false
                    0 -> {
                        urlParam = composite.decodeStringElement(descriptor, 0)
                        seen0 = seen0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            InnerExcashier(
                seen0,
                urlParam
            )
        }
    }

    override fun serialize(encoder: Encoder, value: InnerExcashier) {
        val output = encoder.beginStructure(descriptor)
        // With formats that skip defaults, a url of exactly "/pay/qrcodepc/" is left out of the
        // output.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.url != "/pay/qrcodepc/") {
            output.encodeStringElement(descriptor, 0, value.url)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
