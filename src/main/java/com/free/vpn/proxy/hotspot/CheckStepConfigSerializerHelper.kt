/*
 * Reads and writes HttpStepResponseKeys as a structure of six optional elements: code, message,
 * code_success, status, transaction_id and status_success. The descriptor fixes element indexes 0
 * to 5, and childSerializers, deserialize and serialize all rely on that same numbering. Decoding
 * records which elements arrived in a bit mask, which is passed to the HttpStepResponseKeys
 * constructor along with the decoded values. Encoding skips an element when it equals a fixed
 * comparison value, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep.HttpStepResponseKeys
import com.superior.billing.impl.data.model.processing.v2.engine.ConditionResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CheckStepConfigSerializerHelper : GeneratedSerializer<HttpStepResponseKeys> {
    /**
     * Every element is registered as optional (second argument true), so the input may omit any of
     * them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep.HttpStepResponseKeys", this, 6).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("code_success", true)
            addElement("status", true)
            addElement("transaction_id", true)
            addElement("status_success", true)
        }

    /**
     * Order must match the descriptor indexes: only element 0 accepts null, elements 1, 3 and 4
     * are plain strings, and elements 2 and 5 use ConditionResponseSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val strSerializer = StringSerializer
        return arrayOf(
            strSerializer.nullable,
            strSerializer,
            ConditionResponseSerializer,
            strSerializer, strSerializer,
            ConditionResponseSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): HttpStepResponseKeys {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var code: String?
        var msg: String?
        var codeSuccess: ConditionResponse?
        var status: String?
        var transactionId: String?
        var statusSuccess: ConditionResponse?
        var bitMask: Int
        // A sequential decoder supplies all six elements in index order, so every bit of the mask
        // is set (63).
        if (input.decodeSequentially()) {
            code = input.decodeNullableSerializableElement(desc, 0, StringSerializer, null)
            msg = input.decodeStringElement(desc, 1)
            codeSuccess = input.decodeSerializableElement(desc, 2, ConditionResponseSerializer, null)
            status = input.decodeStringElement(desc, 3)
            transactionId = input.decodeStringElement(desc, 4)
            statusSuccess = input.decodeSerializableElement(desc, 5, ConditionResponseSerializer, null)
            bitMask = 63
        } else {
            code = null
            msg = null
            codeSuccess = null
            status = null
            transactionId = null
            statusSuccess = null
            // Bit i is set when element i is read, and absent elements stay null; e.g. input
            // holding only message and status gives 2 or 8 = 10.
            bitMask = 0
            var canRead = true

            while (canRead) {
                // -1 marks the end of the structure; any index above 5 fails with
                // UnknownFieldException.
                when (val idx = input.decodeElementIndex(desc)) {
                    -1 -> canRead = false
                    0 -> {
                        code = input.decodeNullableSerializableElement(desc, 0, StringSerializer, code)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        msg = input.decodeStringElement(desc, 1)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        codeSuccess = input.decodeSerializableElement(desc, 2, ConditionResponseSerializer, codeSuccess)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        status = input.decodeStringElement(desc, 3)
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        transactionId = input.decodeStringElement(desc, 4)
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        statusSuccess = input.decodeSerializableElement(desc, 5, ConditionResponseSerializer, statusSuccess)
                        bitMask = bitMask or 32
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        input.endStructure(desc)
        // Constructor order differs from the element indexes: first the mask, then the two
        // ConditionResponse values, then the four strings.
        return HttpStepResponseKeys(bitMask, codeSuccess, statusSuccess, code, msg, status, transactionId)
    }

    override fun serialize(encoder: Encoder, value: HttpStepResponseKeys) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        
        // Each element is written when the encoder asks for defaults or when the value differs
        // from its comparison value: "code", "msg", a new ConditionResponse(), "status" or
        // "trade_no".
        if (output.shouldEncodeElementDefault(desc, 0) || value.code != "code") {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.code)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.message != "msg") {
            output.encodeStringElement(desc, 1, value.message)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.codeSuccess != ConditionResponse()) {
            output.encodeSerializableElement(desc, 2, ConditionResponseSerializer, value.codeSuccess)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.status != "status") {
            output.encodeStringElement(desc, 3, value.status)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.transactionId != "trade_no") {
            output.encodeStringElement(desc, 4, value.transactionId)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.statusSuccess != ConditionResponse()) {
            output.encodeSerializableElement(desc, 5, ConditionResponseSerializer, value.statusSuccess)
        }
        output.endStructure(desc)
    }
}
