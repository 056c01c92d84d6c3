/*
 * Converts SignConfigResponse to and from kotlinx.serialization formats through six elements: two
 * nullable strings, two nullable string sets, a nullable Boolean and a plain Boolean. deserialize
 * collects each value in a local, ORs the element's bit into a seen mask, and passes the mask with
 * the values to the SignConfigResponse constructor. serialize writes each element only when it
 * differs from its absent state or the format asks for defaults. The set strategies come from
 * entries 2 and 3 of SignConfigResponse.childSerializers, and the strings and Booleans use the
 * built-in serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO.SignConfigResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SignConfigResponse. All six elements are optional, so any subset of keys may appear in
 * the input.
 */
@OptIn(InternalSerializationApi::class)
object SignConfigResponseSerializer : GeneratedSerializer<SignConfigResponse> {
    /**
     * The element indexes 0 to 5 declared here are the ones every decode and encode call below
     * uses, and they are also the bit positions of the seen mask, so their order must stay aligned
     * with all of them.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO.SignConfigResponse",
        this,
        6
    ).apply {
        // true marks the key as optional, so formats accept input without it.
        addElement("pattern", true)
        addElement("algorithm", true)
        addElement("sign_params", true)
        addElement("exclude_params", true)
        addElement("sorted", true)
        addElement("unspecified", true)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {

        // Only the last entry, for unspecified, is not wrapped in nullable, which matches the
        // non-null local5 read by decodeBooleanElement.
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            (SignConfigResponse.childSerializers[2].value as KSerializer<Set<String>>).nullable,
            (SignConfigResponse.childSerializers[3].value as KSerializer<Set<String>>).nullable,
            Boolean.serializer().nullable,
            Boolean.serializer()
        )
    }

    public override fun deserialize(decoder: Decoder): SignConfigResponse {
        val serialDesc: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(serialDesc)

        val localChildSerializers = SignConfigResponse.childSerializers

        // The locals start at null, and unspecified starts at false. A key missing from the input
        // leaves its local at this starting value when the constructor is called.
        var local0: String? = null
        var local1: String? = null
        var local2: Set<String>? = null
        var local3: Set<String>? = null
        var local4: Boolean? = null
        var local5 = false
        var isPlugin_decoding = true
        // Bit i is set once element i is decoded. For example, input holding only pattern and
        // sorted ends with 1 or 16 = 17, and a sequential pass over all six ends with 63.
        var frontendIndex = 0
        // Sequential decoding reads all six elements in declaration order without asking for
        // indexes.
        if (composite.decodeSequentially()) {
            local0 = composite.decodeNullableSerializableElement(
                serialDesc,
                0,
                String.serializer(),
                local0
            ) as String?
            frontendIndex = frontendIndex or 1
            local1 = composite.decodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer(),
                local1
            ) as String?
            frontendIndex = frontendIndex or 2
            // The set strategy taken from childSerializers is not nullable itself;
            // decodeNullableSerializableElement handles the null case around it.
            local2 = composite.decodeNullableSerializableElement(
                serialDesc,
                2,
                localChildSerializers[2].value as DeserializationStrategy<Set<String>?>,
                local2
            ) as Set<String>?
            frontendIndex = frontendIndex or 4
            local3 = composite.decodeNullableSerializableElement(
                serialDesc,
                3,
                localChildSerializers[3].value as DeserializationStrategy<Set<String>?>,
                local3
            ) as Set<String>?
            frontendIndex = frontendIndex or 8
            local4 = composite.decodeNullableSerializableElement(
                serialDesc,
                4,
                Boolean.serializer(),
                local4
            ) as Boolean?
            frontendIndex = frontendIndex or 16
            // unspecified is non-null, so it is read with decodeBooleanElement rather than the
            // nullable call.
            local5 = composite.decodeBooleanElement(serialDesc, 5)
            frontendIndex = frontendIndex or 32
        } else {
            while (isPlugin_decoding) {
                // Keys may arrive in any order or be left out entirely. Each index fills its own
                // local and bit, and a repeated key is decoded again with the earlier value passed
                // in.
                val index = composite.decodeElementIndex(serialDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        isPlugin_decoding = false
                    }
                    0 -> {
                        local0 = composite.decodeNullableSerializableElement(
                            serialDesc,
                            0,
                            String.serializer(),
                            local0
                        ) as String?
                        frontendIndex = frontendIndex or 1
                    }
                    1 -> {
                        local1 = composite.decodeNullableSerializableElement(
                            serialDesc,
                            1,
                            String.serializer(),
                            local1
                        ) as String?
                        frontendIndex = frontendIndex or 2
                    }
                    2 -> {
                        local2 = composite.decodeNullableSerializableElement(
                            serialDesc,
                            2,
                            localChildSerializers[2].value as DeserializationStrategy<Set<String>?>,
                            local2
                        ) as Set<String>?
                        frontendIndex = frontendIndex or 4
                    }
                    3 -> {
                        local3 = composite.decodeNullableSerializableElement(
                            serialDesc,
                            3,
                            localChildSerializers[3].value as DeserializationStrategy<Set<String>?>,
                            local3
                        ) as Set<String>?
                        frontendIndex = frontendIndex or 8
                    }
                    4 -> {
                        local4 = composite.decodeNullableSerializableElement(
                            serialDesc,
                            4,
                            Boolean.serializer(),
                            local4
                        ) as Boolean?
                        frontendIndex = frontendIndex or 16
                    }
                    5 -> {
                        local5 = composite.decodeBooleanElement(serialDesc, 5)
                        frontendIndex = frontendIndex or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs after the loop reaches DECODE_DONE and before the object is built.
        composite.endStructure(serialDesc)
        // The constructor receives the seen mask as seen1 along with the six values.
        return SignConfigResponse(
            seen1 = frontendIndex,
            pattern = local0,
            algorithm = local1,
            signParams = local2,
            excludeParams = local3,
            sorted = local4,
            unspecified = local5,
        )
    }

    /**
     * Each element is written only when shouldEncodeElementDefault returns true for it or its
     * value is non-null (or true, for unspecified). For example, with default encoding off,
     * pattern = null and sorted = false write no pattern key but do write a sorted key with false.
     */
    public override fun serialize(encoder: Encoder, value: SignConfigResponse) {

        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        val localChildSerializers = SignConfigResponse.childSerializers
        // A null value counts as absent, so a null field is left out rather than written as null
        // unless the format requests defaults.
        if (composite.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.pattern != null
        ) {
            composite.encodeNullableSerializableElement(
                serialDesc,
                0,
                String.serializer(),
                value.pattern
            )
        }
        if (composite.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || value.algorithm != null
        ) {
            composite.encodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer(),
                value.algorithm
            )
        }
        if (composite.shouldEncodeElementDefault(
                serialDesc,
                2
            ) || value.signParams != null
        ) {
            composite.encodeNullableSerializableElement(
                serialDesc,
                2,
                localChildSerializers[2].value as SerializationStrategy<Set<String>?>,
                value.signParams
            )
        }
        if (composite.shouldEncodeElementDefault(
                serialDesc,
                3
            ) || value.excludeParams != null
        ) {
            composite.encodeNullableSerializableElement(
                serialDesc,
                3,
                localChildSerializers[3].value as SerializationStrategy<Set<String>?>,
                value.excludeParams
            )
        }
        if (composite.shouldEncodeElementDefault(
                serialDesc,
                4
            ) || value.sorted != null
        ) {
            composite.encodeNullableSerializableElement(
                serialDesc,
                4,
                Boolean.serializer(),
                value.sorted
            )
        }
        // unspecified is compared with false, its starting value in deserialize, so false is left
        // out unless defaults are requested.
        if (composite.shouldEncodeElementDefault(serialDesc, 5) || value.unspecified) {
            composite.encodeBooleanElement(serialDesc, 5, value.unspecified)
        }
        composite.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // There are no type parameters, so the array is empty.
        return emptyArray()
    }
}
