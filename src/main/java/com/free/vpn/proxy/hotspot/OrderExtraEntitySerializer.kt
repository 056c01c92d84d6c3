/*
 * Reads and writes OrderExtraEntity as a three-element structure in kotlinx.serialization: key and
 * value are required strings, and param_key is an optional, nullable ParamKeyPairEntity.
 * descriptor fixes the names and the indices 0, 1 and 2, and childSerializers gives one serializer
 * per index in that order. deserialize and serialize both address elements by those indices
 * between beginStructure and endStructure. Decoding records which elements were seen in a bit mask
 * and passes it to the entity's constructor with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.order.OrderExtraEntity
import com.superior.billing.impl.data.model.order.OrderExtraEntity.ParamKeyPairEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderExtraEntitySerializer :
    GeneratedSerializer<Any> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.order.OrderExtraEntity", this, 3)
            .apply {
                addElement("key", false)
                // The second argument marks the element optional, so param_key may be missing from
                // input while key and value may not.
                addElement("param_key", true)
                addElement("value", false)
            }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries line up with the descriptor indices; param_key's serializer is wrapped in nullable
     * so an explicit null is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            StringSerializer,
            ParamKeyPairEntitySerializer.nullable,
            StringSerializer,
        )

    override fun deserialize(decoder: Decoder): Any {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        val decodeSequentially = beginStructure.decodeSequentially()
        // Bit 1 marks key, bit 2 param_key and bit 4 value. Input with only key and value gives 1
        // or 4 = 5, and the constructor uses this to tell absent fields from read ones.
        var generatedMask = 0
        var key: String? = null
        var paramKey: ParamKeyPairEntity? = null
        var value: String? = null
        var loop = true
        // On the sequential path the decoder promises elements in order, so all three are read
        // without asking for indices, and the mask ends as 7.
        if (decodeSequentially) {
            key = beginStructure.decodeStringElement(serialDesc, 0)
            generatedMask = generatedMask or 1
            paramKey = beginStructure.decodeNullableSerializableElement(
                serialDesc,
                1,
                ParamKeyPairEntitySerializer,
                paramKey
            ) as ParamKeyPairEntity?
            generatedMask = generatedMask or 2
            value = beginStructure.decodeStringElement(serialDesc, 2)
            generatedMask = generatedMask or 4
        } else {
            var index: Int
            while (loop) {
                // Elements may arrive in any order or be skipped; any index other than 0, 1, 2 or
                // the end marker throws UnknownFieldException.
                index = beginStructure.decodeElementIndex(serialDesc)
                when (index) {
                    // end of the structure
                    -1 -> loop = false

                    0 -> {
                        key = beginStructure.decodeStringElement(serialDesc, 0)
                        generatedMask = generatedMask or 1
                    }

                    1 -> {
                        paramKey = beginStructure.decodeNullableSerializableElement(
                            serialDesc,
                            1,
                            ParamKeyPairEntitySerializer,
                            paramKey
                        ) as ParamKeyPairEntity?
                        generatedMask = generatedMask or 2
                    }

                    2 -> {
                        value = beginStructure.decodeStringElement(serialDesc, 2)
                        generatedMask = generatedMask or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        beginStructure.endStructure(serialDesc)
        return OrderExtraEntity(generatedMask, key, paramKey, value)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // Throws ClassCastException for anything other than an OrderExtraEntity.
        val self = value as OrderExtraEntity
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        val key = self.key
        beginStructure.encodeStringElement(serialDesc, 0, key)
        // key and value are always written, but param_key is written only when it is non-null or
        // the format asks for defaults, so a null param_key is normally omitted.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || self.paramKey != null) {
            val paramKey = self.paramKey
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                ParamKeyPairEntitySerializer,
                paramKey
            )
        }
        beginStructure.encodeStringElement(serialDesc, 2, self.value)
        beginStructure.endStructure(serialDesc)
    }
}
