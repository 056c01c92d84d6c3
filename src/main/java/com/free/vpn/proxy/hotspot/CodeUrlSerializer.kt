/*
 * Converts a CodeUrl to and from a one-field structure whose only element, url_trigger, is a
 * string marked optional. Decoding reads that element either in sequential mode or by index,
 * records in a bit mask whether it was seen, and hands the mask and the value to CodeUrl's
 * constructor. Encoding writes the field only when the format asks for defaults or the value
 * differs from the default constant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.CodeUrl
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CodeUrlSerializer : GeneratedSerializer<CodeUrl> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.CodeUrl",
        this,
        1
    ).apply {
        // The true flag marks the element optional, so input without url_trigger still decodes.
        addElement("url_trigger", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(StringSerializer)

    override fun deserialize(decoder: Decoder): CodeUrl {
        val delegateDescriptor = descriptor
        val beginStructure = decoder.beginStructure(delegateDescriptor)
        var urlTrigger: String?
        var seenMask = 1
        if (beginStructure.decodeSequentially()) {
            urlTrigger = beginStructure.decodeStringElement(delegateDescriptor, 0)
        } else {
            urlTrigger = null
            var decoding = true
            seenMask = 0
            while (decoding) {
                // decodeElementIndex returns -1 once no elements remain, which ends the loop; any
                // index other than 0 is rejected with UnknownFieldException.
                val index = beginStructure.decodeElementIndex(delegateDescriptor)
                if (index != -1) {
                    if (index != 0) {
                        throw UnknownFieldException(index)
                    }
                    urlTrigger = beginStructure.decodeStringElement(delegateDescriptor, 0)
                    seenMask = 1
                    continue
                }
                decoding = false
            }
        }
        beginStructure.endStructure(delegateDescriptor)
        // If the field never arrived, the mask is 0 and urlTrigger is null, and both go to the
        // constructor as they are.
        return CodeUrl(seenMask, urlTrigger)
    }

    override fun serialize(encoder: Encoder, value: CodeUrl) {
        val delegateDescriptor = descriptor
        val beginStructure = encoder.beginStructure(delegateDescriptor)
        // shouldEncodeElementDefault lets a format force defaults out; otherwise a url_trigger
        // equal to the default is omitted, and decoding that output later yields mask 0.
        if (beginStructure.shouldEncodeElementDefault(delegateDescriptor, 0) || value.urlTrigger != DEFAULT_URL_TRIGGER) {
            beginStructure.encodeStringElement(delegateDescriptor, 0, value.urlTrigger)
        }
        beginStructure.endStructure(delegateDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    private const val DEFAULT_URL_TRIGGER = "(/pay/alipay/)|(/pay/wx_?pay/)|(/pay/ali_?scan)|(/pay/wechat/)|(/pay/weixin/)||(/pay/qr_?code/)"
}
