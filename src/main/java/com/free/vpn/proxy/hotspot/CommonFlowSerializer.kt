/*
 * Converts CommonFlow to and from any kotlinx.serialization format through one nine-element
 * descriptor that all three methods share. The nine elements are a nullable code string, a
 * message, a ConditionResponse, a payment URL list and five nullable FlowItem steps. Decoding
 * reads them either in fixed order or by index, records each element it reads as a bit in a mask,
 * and passes the mask and the values to the CommonFlow constructor. Encoding writes an element
 * only when the format asks for defaults or the value differs from a fixed comparison value.
 * Element indices, names and child serializers must stay aligned across the descriptor and both
 * methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.ConditionResponse
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.AlipayRedirect
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.CommonFlow
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.DefaultQrStep
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * 通用流程属性 支付宝、微信等
 */
object CommonFlowSerializer : GeneratedSerializer<CommonFlow> {
    /**
     * Each element's index is fixed by the order of addElement, from code at 0 to usdt at 8. The
     * true flag marks every element optional, so input may omit any key without a missing-field
     * error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.CommonFlow", this, 9).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("code_success", true)
            addElement("payment_url", true)
            addElement("alipay_qr", true)
            addElement("alipay", true)
            addElement("wechat", true)
            addElement("wechat_qr", true)
            addElement("usdt", true)
        }

    /**
     * Returns one serializer per element in descriptor index order. Index 0 accepts null, index 1
     * does not, and indices 4 to 8 wrap FlowItemSerializer as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer,
            ConditionResponseSerializer,
            CommonFlow.lazySerializers[3].value,
            FlowItemSerializer.nullable,
            FlowItemSerializer.nullable,
            FlowItemSerializer.nullable,
            FlowItemSerializer.nullable,
            FlowItemSerializer.nullable
        )
    }

    /**
     * Each local starts as null and keeps that value for any element that is never read. The
     * constructor receives the locals as they are.
     */
    override fun deserialize(decoder: Decoder): CommonFlow {
        var code: String? = null
        var message: String? = null
        var paymentUrl: List<String>? = null
        var codeSuccess: ConditionResponse? = null
        var alipayQr: CreateStepConfigResponse? = null
        var alipay: CreateStepConfigResponse? = null
        var wechat: CreateStepConfigResponse? = null
        var wechatQr: CreateStepConfigResponse? = null
        var usdt: CreateStepConfigResponse? = null

        val mask0: Int
        val mask1 = 0
        val composite = decoder.beginStructure(descriptor)
        // Sequential mode, where the decoder reports that elements come in index order, reads all
        // nine elements in turn without asking for indices.
        return if (composite.decodeSequentially()) {
            code = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, code)
            message = composite.decodeStringElement(descriptor, 1)
            codeSuccess = composite.decodeSerializableElement(descriptor, 2, ConditionResponseSerializer, codeSuccess)
            // Element 3 uses the same serializer, taken from CommonFlow.lazySerializers at index
            // 3, as childSerializers and serialize, so all three agree on the list format.
            paymentUrl = composite.decodeSerializableElement(descriptor, 3, CommonFlow.lazySerializers[3].value, paymentUrl)
            alipayQr = composite.decodeNullableSerializableElement(descriptor, 4, FlowItemSerializer, alipayQr)
            alipay = composite.decodeNullableSerializableElement(descriptor, 5, FlowItemSerializer, alipay)
            wechat = composite.decodeNullableSerializableElement(descriptor, 6, FlowItemSerializer, wechat)
            wechatQr = composite.decodeNullableSerializableElement(descriptor, 7, FlowItemSerializer, wechatQr)
            usdt = composite.decodeNullableSerializableElement(descriptor, 8, FlowItemSerializer, usdt)
            // 511 is 2^9 - 1, which sets the bits of all nine elements because this branch reads
            // every one.
            mask0 = 511
            composite.endStructure(descriptor)
            CommonFlow(
                mask0,
                code,
                message,
                codeSuccess,
                paymentUrl,
                alipayQr,
                alipay,
                wechat,
                wechatQr,
                usdt
            )
        } else {
            // The flag stays true while decoding continues, and DECODE_DONE sets it false to end
            // the loop.
            var done = true
            var bitMask0 = mask1
            while (done) {
                // Keys may arrive in any order or be absent, and each read sets bit 1 shl index.
                // For example, input holding only code and usdt ends with a mask of 1 or 256 =
                // 257.
                val index = composite.decodeElementIndex(descriptor)
                // Any index outside 0 to 8 raises UnknownFieldException, which stops decoding.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = false
                    0 -> {
                        code = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, code)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        message = composite.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        codeSuccess = composite.decodeSerializableElement(descriptor, 2, ConditionResponseSerializer, codeSuccess)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        paymentUrl = composite.decodeSerializableElement(descriptor, 3, CommonFlow.lazySerializers[3].value, paymentUrl)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        alipayQr = composite.decodeNullableSerializableElement(descriptor, 4, FlowItemSerializer, alipayQr)
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        alipay = composite.decodeNullableSerializableElement(descriptor, 5, FlowItemSerializer, alipay)
                        bitMask0 = bitMask0 or 32
                    }
                    6 -> {
                        wechat = composite.decodeNullableSerializableElement(descriptor, 6, FlowItemSerializer, wechat)
                        bitMask0 = bitMask0 or 64
                    }
                    7 -> {
                        wechatQr = composite.decodeNullableSerializableElement(descriptor, 7, FlowItemSerializer, wechatQr)
                        bitMask0 = bitMask0 or 128
                    }
                    8 -> {
                        usdt = composite.decodeNullableSerializableElement(descriptor, 8, FlowItemSerializer, usdt)
                        bitMask0 = bitMask0 or 256
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            mask0 = bitMask0
            composite.endStructure(descriptor)
            CommonFlow(
                mask0,
                code,
                message,
                codeSuccess,
                paymentUrl,
                alipayQr,
                alipay,
                wechat,
                wechatQr,
                usdt
            )
        }
    }

    /**
     * Each element is written when the format's shouldEncodeElementDefault says so or when the
     * value differs from its comparison value. For example, a code equal to "code" is left out
     * unless the format encodes defaults, while any other string, null included, is written.
     */
    override fun serialize(encoder: Encoder, value: CommonFlow) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.code != "code") {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.code)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.message != "msg") {
            output.encodeStringElement(descriptor, 1, value.message)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.codeSuccess != ConditionResponse()) {
            output.encodeSerializableElement(descriptor, 2, ConditionResponseSerializer, value.codeSuccess)
        }

        // paymentUrl is left out only when it equals this six-entry list in exactly this order,
        // because list equality compares entries position by position.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.paymentUrl != listOf("payurl", "qrcode", "pay_url", "qrCode", "payUrl", "qr_code")) {
            output.encodeSerializableElement(descriptor, 3, CommonFlow.lazySerializers[3].value, value.paymentUrl)
        }

        // Elements 4 and 5 are compared against the DefaultQrStep and AlipayRedirect objects.
        // Elements 6 to 8 are compared against null, so a null step is omitted unless defaults are
        // encoded.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.alipayQr != DefaultQrStep) {
            output.encodeNullableSerializableElement(descriptor, 4, FlowItemSerializer, value.alipayQr)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || value.alipay != AlipayRedirect) {
            output.encodeNullableSerializableElement(descriptor, 5, FlowItemSerializer, value.alipay)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || value.wechat != null) {
            output.encodeNullableSerializableElement(descriptor, 6, FlowItemSerializer, value.wechat)
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || value.wechatQr != null) {
            output.encodeNullableSerializableElement(descriptor, 7, FlowItemSerializer, value.wechatQr)
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || value.usdt != null) {
            output.encodeNullableSerializableElement(descriptor, 8, FlowItemSerializer, value.usdt)
        }

        output.endStructure(descriptor)
    }

    /**
     * CommonFlow takes no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
