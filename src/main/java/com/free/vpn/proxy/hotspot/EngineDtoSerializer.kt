/*
 * Converts EngineDTO to and from a nine-element structure whose wire names include min_version,
 * create_steps and pay_methods, all declared optional. The descriptor's element order fixes the
 * indexes shared by childSerializers, deserialize and serialize, and the serializers for indexes 4
 * to 6 come from EngineDTO.lazySerializers. Decoding fills one local per field plus a bitmask of
 * the fields seen, then passes the mask and the values to the EngineDTO constructor. Encoding
 * leaves out any field equal to the default written in its condition, unless the encoder asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse
import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.HttpStep
import com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO
import com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO.RequestConfigResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object EngineDtoSerializer : GeneratedSerializer<EngineDTO> {
    /**
     * The true flag marks every element optional, so input may leave out any key; the position of
     * each addElement call is the index used in the when branches and encode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO", this, 9).apply {
        addElement("type", true)
        addElement("create", true)
        addElement("min_version", true)
        addElement("check", true)
        addElement("create_steps", true)
        addElement("check_steps", true)
        addElement("pay_methods", true)
        addElement("extra_keys", true)
        addElement("extra_values", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 4, 5 and 6 of lazySerializers are read; the returned array keeps descriptor
        // order.
        val j = EngineDTO.lazySerializers
        return arrayOf(
            StringSerializer,
            RequestConfigResponseSerializer.nullable,
            IntSerializer.nullable,
            RequestConfigResponseSerializer.nullable,
            j[4].value,
            j[5].value,
            j[6].value,
            MapSerializer3.nullable,
            MapSerializer3.nullable,
        )
    }

    /**
     * A field that never appears stays null in its local and leaves its bit clear in i.
     */
    override fun deserialize(decoder: Decoder): EngineDTO {
        var i: Int
        var s: String? = null
        var ys: RequestConfigResponse?
        var integer: Int?
        var ys1: RequestConfigResponse? = null
        var list: List<CreateStepConfigResponse>? = null
        var list1: List<CheckStepConfigResponse>? = null
        var map: Map<String, String>? = null
        var map1: Map<*, *>? = null
        var map2: Map<*, *>? = null
        val descriptor = descriptor
        val e = decoder.beginStructure(descriptor)
        val j = EngineDTO.lazySerializers
        // In sequential mode the format supplies every element once, in index order, so all nine
        // are read directly and i becomes 511, which is 2^9 - 1 with bits 0 to 8 set.
        if (e.decodeSequentially()) {
            s = e.decodeStringElement(descriptor, 0)
            // ys1 holds create (index 1) and ys holds check (index 3); the names do not follow
            // index order.
            ys1 = e.decodeNullableSerializableElement(descriptor, 1, RequestConfigResponseSerializer, null) as RequestConfigResponse?
            integer = e.decodeNullableSerializableElement(descriptor, 2, IntSerializer, null) as Int?
            ys = e.decodeNullableSerializableElement(descriptor, 3, RequestConfigResponseSerializer, null) as RequestConfigResponse?
            list = e.decodeSerializableElement(descriptor, 4, j[4].value, null) as List<CreateStepConfigResponse>
            list1 = e.decodeSerializableElement(descriptor, 5, j[5].value, null) as List<CheckStepConfigResponse>
            map = e.decodeSerializableElement(descriptor, 6, j[6].value, null) as Map<String, String>
            map1 = e.decodeNullableSerializableElement(descriptor, 7, MapSerializer3, null) as Map<*, *>?
            map2 = e.decodeNullableSerializableElement(descriptor, 8, MapSerializer3, null) as Map<*, *>?
            i = 511
        } else {
            // i1 keeps the loop running until decodeElementIndex returns -1, which marks the end
            // of the structure.
            var i1 = 1
            i = 0
            ys = null
            integer = null
            while (i1 != 0) {
                val decodeElementIndex = e.decodeElementIndex(descriptor)
                // An index outside 0 to 8 reaches else and throws UnknownFieldException.
                when (decodeElementIndex) {
                    -1 -> i1 = 0
                    // Each branch sets bit 1 shl index; for example, index 6 (pay_methods) ORs in
                    // 64. A repeated key decodes again, with the previous value passed in.
                    0 -> {
                        s = e.decodeStringElement(descriptor, 0)
                        i = i or 1
                    }
                    1 -> {
                        ys1 = e.decodeNullableSerializableElement(descriptor, 1, RequestConfigResponseSerializer, ys1) as RequestConfigResponse?
                        i = i or 2
                    }
                    2 -> {
                        integer = e.decodeNullableSerializableElement(descriptor, 2, IntSerializer, integer) as Int?
                        i = i or 4
                    }
                    3 -> {
                        ys = e.decodeNullableSerializableElement(descriptor, 3, RequestConfigResponseSerializer, ys) as RequestConfigResponse?
                        i = i or 8
                    }
                    4 -> {
                        list = e.decodeSerializableElement(descriptor, 4, j[4].value, list) as List<CreateStepConfigResponse>
                        i = i or 16
                    }
                    5 -> {
                        list1 = e.decodeSerializableElement(descriptor, 5, j[5].value, list1) as List<CheckStepConfigResponse>
                        i = i or 32
                    }
                    6 -> {
                        map = e.decodeSerializableElement(descriptor, 6, j[6].value, map) as Map<String, String>
                        i = i or 64
                    }
                    7 -> {
                        map1 = e.decodeNullableSerializableElement(descriptor, 7, MapSerializer3, map1) as Map<*, *>?
                        i = i or 128
                    }
                    8 -> {
                        map2 = e.decodeNullableSerializableElement(descriptor, 8, MapSerializer3, map2) as Map<*, *>?
                        i = i or 256
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        e.endStructure(descriptor)
        // Constructor arguments follow element order, with the mask first: create, then
        // min_version, then check.
        return EngineDTO(i, s, ys1, integer, ys, list, list1, map, map1, map2)
    }

    /**
     * Each field is written when shouldEncodeElementDefault returns true or when its value differs
     * from the default spelled out in the condition.
     */
    override fun serialize(encoder: Encoder, value: EngineDTO) {
        val descriptor = descriptor
        val g = encoder.beginStructure(descriptor)
        val j = EngineDTO.lazySerializers
        // An empty type equals its default, so it is left out.
        if (g.shouldEncodeElementDefault(descriptor, 0) || value.type != "") {
            g.encodeStringElement(descriptor, 0, value.type)
        }
        if (g.shouldEncodeElementDefault(descriptor, 1) || value.create != null) {
            g.encodeNullableSerializableElement(descriptor, 1, RequestConfigResponseSerializer, value.create)
        }
        if (g.shouldEncodeElementDefault(descriptor, 2) || value.minVersion != null) {
            g.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.minVersion)
        }
        if (g.shouldEncodeElementDefault(descriptor, 3) || value.check != null) {
            g.encodeNullableSerializableElement(descriptor, 3, RequestConfigResponseSerializer, value.check)
        }
        // List equality compares element by element using the steps' own equals, so a list equal
        // to this two-step default is skipped.
        if (g.shouldEncodeElementDefault(descriptor, 4) || value.createSteps != listOf(HttpStep(), RedirectPayMethodCommon())) {
            g.encodeSerializableElement(descriptor, 4, j[4].value, value.createSteps)
        }
        if (g.shouldEncodeElementDefault(descriptor, 5) || value.checkSteps != listOf(HttpCheckStep())) {
            g.encodeSerializableElement(descriptor, 5, j[5].value, value.checkSteps)
        }
        // Any map other than this three-entry default is written, an empty map included.
        if (g.shouldEncodeElementDefault(descriptor, 6) || value.payMethods != MapUtils.mapOf("alipay" to "alipay", "alipay_qr" to "alipay", "wechat_qr" to "wxpay")) {
            g.encodeSerializableElement(descriptor, 6, j[6].value, value.payMethods)
        }
        // A null extraKeys is not equal to the empty default, so the nullable encoder writes it as
        // null.
        if (g.shouldEncodeElementDefault(descriptor, 7) || value.extraKeys != MapUtils.emptyMap<String, String>()) {
            g.encodeNullableSerializableElement(descriptor, 7, MapSerializer3, value.extraKeys)
        }
        if (g.shouldEncodeElementDefault(descriptor, 8) || value.extraValues != MapUtils.emptyMap<String, String>()) {
            g.encodeNullableSerializableElement(descriptor, 8, MapSerializer3, value.extraValues)
        }
        g.endStructure(descriptor)
    }

    /**
     * EngineDTO has no type parameters, so no serializers are returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
