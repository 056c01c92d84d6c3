/*
 * Serializes RequestConfigResponse with kotlinx.serialization across eight optional elements. One
 * descriptor fixes each element's name and index, and childSerializers, deserialize and serialize
 * all address elements by those same indexes. Decoding fills nullable locals and records which
 * elements appeared in a bitmask, which is passed to the RequestConfigResponse constructor.
 * Encoding writes an element only when it differs from its default, or when the format requests
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO.RequestConfigResponse
import com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO.SignConfigResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RequestConfigResponseSerializer : GeneratedSerializer<RequestConfigResponse> {
    /**
     * The element count of 8 must match the number of addElement calls. The true flag marks every
     * element optional, so any of them may be missing from input. The position of each call is its
     * index elsewhere, so reordering these lines silently misroutes fields.
     */
    private val cachedDescriptor = PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO.RequestConfigResponse", this, 8).apply {
        addElement("request_type", true)
        addElement("extra_keys", true)
        addElement("extra_values", true)
        addElement("params", true)
        addElement("extra_params", true)
        addElement("exclude_params", true)
        addElement("sign", true)
        addElement("headers", true)
    }

    override val descriptor: SerialDescriptor get() = cachedDescriptor

    /**
     * Returns one nullable serializer per element, in descriptor order. Elements 3, 4, 5 and 7
     * take their serializer from RequestConfigResponse.lazySerializers at the same index, and the
     * others are built here directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = RequestConfigResponse.lazySerializers
        return arrayOf<KSerializer<*>>(StringSerializer.nullable, MapSerializer(StringSerializer, StringSerializer).nullable,
            MapSerializer(StringSerializer, StringSerializer).nullable, (lazySerializers[3].value as KSerializer<Any>).nullable,
            (lazySerializers[4].value as KSerializer<Any>).nullable,
            (lazySerializers[5].value as KSerializer<Any>).nullable,
            SignConfigResponseSerializer.nullable, (lazySerializers[7].value as KSerializer<Any>).nullable
        )
    }

    /**
     * Both decoding paths end in the same constructor call, and any element that never appears
     * keeps null in its local.
     */
    override fun deserialize(decoder: Decoder): RequestConfigResponse { val lazySerializers = RequestConfigResponse.lazySerializers
        val compositeDecoder = decoder.beginStructure(descriptor)
        // When the format reports sequential decoding, every element is read exactly once in index
        // order. That is why the mask is set to 255, with all eight bits on.
        val decodeSequentially = compositeDecoder.decodeSequentially()
        var method: String? = null
        var extraKeys: Map<String, String>? = null
        var extraValues: Map<String, String>? = null
        var params: Set<String>? = null
        var extraParams: Set<String>? = null
        var excludeParams: Set<String>? = null
        var sign: SignConfigResponse? = null
        var headers: Map<String, String>? = null
        // Bit i is set when element i is read. For example, input with only request_type and sign
        // gives 1 | 64 = 65.
        var mask: Int
        if (decodeSequentially) {
            // Passing null as the previous value means nothing is merged into the decoded element.
            method = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null) as String?
            extraKeys = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MapSerializer(StringSerializer, StringSerializer), null) as Map<String, String>?
            extraValues = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MapSerializer(StringSerializer, StringSerializer), null) as Map<String, String>?
            params = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<Set<String>?>, null) as Set<String>?
            extraParams = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, lazySerializers[4].value as DeserializationStrategy<Set<String>?>, null) as Set<String>?
            excludeParams = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as DeserializationStrategy<Set<String>?>, null) as Set<String>?
            sign = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, SignConfigResponseSerializer, null) as SignConfigResponse?
            headers = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<Map<String, String>?>, null) as Map<String, String>?
            mask = 255
        } else {
            var readMore = true
            mask = 0
            // Elements may arrive in any order. A repeated element gets the earlier result as its
            // previous value and simply sets its bit again.
            while (readMore) {
                // A return of -1 means the structure has no more elements and ends the loop.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> readMore = false
                    0 -> {
                        method = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, method) as String?
                        mask = mask or 1
                    }
                    1 -> {
                        extraKeys = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MapSerializer(StringSerializer, StringSerializer), extraKeys) as Map<String, String>?
                        mask = mask or 2
                    }
                    2 -> {
                        extraValues = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MapSerializer(StringSerializer, StringSerializer), extraValues) as Map<String, String>?
                        mask = mask or 4
                    }
                    3 -> {
                        params = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<Set<String>?>, params) as Set<String>?
                        mask = mask or 8
                    }
                    4 -> {
                        extraParams = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, lazySerializers[4].value as DeserializationStrategy<Set<String>?>, extraParams) as Set<String>?
                        mask = mask or 16
                    }
                    5 -> {
                        excludeParams = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as DeserializationStrategy<Set<String>?>, excludeParams) as Set<String>?
                        mask = mask or 32
                    }
                    6 -> {
                        sign = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, SignConfigResponseSerializer, sign) as SignConfigResponse?
                        mask = mask or 64
                    }
                    7 -> {
                        headers = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<Map<String, String>?>, headers) as Map<String, String>?
                        mask = mask or 128
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs only after every element has been consumed, so the format can close
        // the structure.
        compositeDecoder.endStructure(descriptor)
        // The mask goes first, so the constructor receives both the values and the record of which
        // were present.
        return RequestConfigResponse(mask, method, extraKeys, extraValues, params, extraParams, excludeParams, sign, headers)
    }

    /**
     * The element indexes used here match the descriptor, and elements that are skipped are simply
     * absent from the output.
     */
    override fun serialize(encoder: Encoder, value: RequestConfigResponse) { val lazySerializers = RequestConfigResponse.lazySerializers
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each field is omitted when it equals its default ("get", an empty map, null or
        // SignConfigResponse.DEFAULT), unless the format asks for defaults to be written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.method != "get") {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.method)
        }

        // This is map equality against an empty map. An empty extraKeys is skipped, but a null one
        // differs from the empty map and is written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.extraKeys != emptyMap<String, String>()) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, MapSerializer(StringSerializer, StringSerializer), value.extraKeys)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.extraValues != emptyMap<String, String>()) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, MapSerializer(StringSerializer, StringSerializer), value.extraValues)
        }

        // The value is read from paramsSet, and it is only skipped when null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.paramsSet != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as SerializationStrategy<Any?>, value.paramsSet)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.extraParams != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, lazySerializers[4].value as SerializationStrategy<Any?>, value.extraParams)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.excludeParams != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as SerializationStrategy<Any?>, value.excludeParams)
        }

        // The comparison uses equality with SignConfigResponse.DEFAULT. A null sign is therefore
        // not the default and is written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.sign != SignConfigResponse.DEFAULT) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, SignConfigResponseSerializer, value.sign)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.headers != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as SerializationStrategy<Any?>, value.headers)
        }

        // Closes the structure after all the conditional writes, whichever of them ran.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * RequestConfigResponse has no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
