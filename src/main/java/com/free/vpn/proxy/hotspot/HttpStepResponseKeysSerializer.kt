/*
 * Reads and writes HttpStepResponseKeys in kotlinx.serialization form as four optional elements:
 * code, message, code_success and payment_url. deserialize reads all four in order when the
 * decoder allows sequential decoding. Otherwise it loops over element indices in whatever order
 * they arrive. Either way it records which elements it read in a bit mask, then passes the mask
 * and the values to the constructor. serialize omits an element equal to its default unless the
 * format asks for defaults. The descriptor's element order, the childSerializers order and the
 * indices in both methods must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.ConditionResponse
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object HttpStepResponseKeysSerializer : GeneratedSerializer<CreateStepConfigResponse.HttpStep.HttpStepResponseKeys> {
    /**
     * Element names are the serial keys, and index 2, "code_success", carries the payload
     * property. The true flag marks each element optional, so a missing key is not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.HttpStep.HttpStepResponseKeys", this, 4).apply {
      addElement("code", true)
      addElement("message", true)
      addElement("code_success", true)
      addElement("payment_url", true)
    }
    /**
     * Entries are in element index order: a nullable string, a plain string,
     * ConditionResponseSerializer, and the list serializer the model class keeps at position 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer(),
            ConditionResponseSerializer,
        CreateStepConfigResponse.HttpStep.HttpStepResponseKeys.childSerializers[3].value
        )
    }
    override fun deserialize(decoder: Decoder): CreateStepConfigResponse.HttpStep.HttpStepResponseKeys {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var code: String? = null
        var message: String? = null
        var payload: ConditionResponse? = null
        var paymentUrl: List<String>? = null
        // Bit mask of the elements that were read
        var seen = 0
        // In sequential mode the format delivers every element in index order, so each is read
        // directly and the mask becomes 15 (1|2|4|8, all present).
        if (compositeDecoder.decodeSequentially()) {
            code = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), code)
            message = compositeDecoder.decodeStringElement(descriptor, 1)
            payload = compositeDecoder.decodeSerializableElement(descriptor, 2, ConditionResponseSerializer, payload)
            paymentUrl = compositeDecoder.decodeSerializableElement(descriptor, 3, CreateStepConfigResponse.HttpStep.HttpStepResponseKeys.childSerializers[3].value as DeserializationStrategy<List<String>>, paymentUrl)
            seen = 15
        } else {
            // The loop ends when decodeElementIndex returns -1. Example: input holding only
            // message and payment_url sets the mask to 2|8 = 10, leaving code and payload unread.
            var startElement = true
            while (startElement) {
                when (val indexElement = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> startElement = false
                    0 -> {
                        code = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), code)
                        seen = seen or 1
                    }
                    1 -> {
                        message = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        payload = compositeDecoder.decodeSerializableElement(descriptor, 2, ConditionResponseSerializer, payload)
                        seen = seen or 4
                    }
                    3 -> {
                        paymentUrl = compositeDecoder.decodeSerializableElement(descriptor, 3, CreateStepConfigResponse.HttpStep.HttpStepResponseKeys.childSerializers[3].value as DeserializationStrategy<List<String>>, paymentUrl)
                        seen = seen or 8
                    }
                    else -> {
                        // Any index outside 0..3 has no matching element here, so decoding stops
                        // with this exception.
                        throw UnknownFieldException(indexElement)
                    }
                }
            }
        }
        // Closes the structure opened by beginStructure before the object is built.
        compositeDecoder.endStructure(descriptor)
        // The mask goes first so the constructor receives, with the values, which of the four were
        // read.
        return CreateStepConfigResponse.HttpStep.HttpStepResponseKeys(seen, code, message, payload, paymentUrl)
    }
    override fun serialize(encoder: Encoder, value: CreateStepConfigResponse.HttpStep.HttpStepResponseKeys) {
        val serialDesc = descriptor
        val tmpStructure = encoder.beginStructure(serialDesc)
        val self = value
        // code is written only when defaults are requested or its value differs from "code".
        if (tmpStructure.shouldEncodeElementDefault(serialDesc, 0) || self.code != "code") {
            tmpStructure.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.code)
        }
        // message is skipped when it equals "msg" unless defaults are requested.
        if (tmpStructure.shouldEncodeElementDefault(serialDesc, 1) || self.message != "msg") {
            tmpStructure.encodeStringElement(serialDesc, 1, self.message)
        }
        // payload is compared by equality with a newly built ConditionResponse().
        if (tmpStructure.shouldEncodeElementDefault(serialDesc, 2) || self.payload != ConditionResponse()) {
            tmpStructure.encodeSerializableElement(serialDesc, 2, ConditionResponseSerializer, self.payload)
        }
        // paymentUrl is omitted when it equals this six-key list. List equality checks order, so
        // the same keys in another order are still written.
        if (tmpStructure.shouldEncodeElementDefault(serialDesc, 3) || self.paymentUrl != listOf("payurl", "qrcode", "pay_url", "qrCode", "payUrl", "qr_code")) {
            tmpStructure.encodeSerializableElement(serialDesc, 3, CreateStepConfigResponse.HttpStep.HttpStepResponseKeys.childSerializers[3].value as SerializationStrategy<List<String>>, self.paymentUrl)
        }
        tmpStructure.endStructure(serialDesc)
    }
    /**
     * The class has no type parameters, so the inherited default is used.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
