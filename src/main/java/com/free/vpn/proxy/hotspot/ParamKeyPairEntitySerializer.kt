/*
 * Serializer for ParamKeyPairEntity that maps formParam and getParam to the keys form_param and
 * get_param. serialize writes the two strings as elements 0 and 1. deserialize either reads both
 * in order when the decoder allows sequential decoding, or loops over element indices in whatever
 * order they arrive. In both cases it records each field it sees in a bit mask and passes the
 * mask, together with the possibly null strings, to the entity constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.order.OrderExtraEntity.ParamKeyPairEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ParamKeyPairEntitySerializer : GeneratedSerializer<ParamKeyPairEntity> {
    /**
     * The order in which elements are added fixes indices 0 and 1, which both directions rely on.
     * The false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.order.OrderExtraEntity.ParamKeyPairEntity", this, 2)
            .apply {
                addElement("form_param", false)
                addElement("get_param", false)
            }

    override fun serialize(
        encoder: Encoder,
        value: ParamKeyPairEntity,
    ) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.formParam)
            encodeStringElement(descriptor, 1, value.getParam)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ParamKeyPairEntity {
        // Bit 0x1 means form_param was read and 0x2 means get_param was read, so 0x3 means both.
        var _bitField = 0
        var _formParam: String? = null
        var _getParam: String? = null
        decoder.beginStructure(descriptor).apply {
            // Sequential mode assumes every element is present and in order, so both bits are set
            // without checking.
            if (decodeSequentially()) {
                _bitField = 0x3
                _formParam = decodeStringElement(descriptor, 0)
                _getParam = decodeStringElement(descriptor, 1)
            } else {
                var finished = false
                while (!finished) {
                    // decodeElementIndex returns -1 once no elements remain. Any index other than
                    // 0, 1 or -1 raises UnknownFieldException.
                    when (val elementIndex = decodeElementIndex(descriptor)) {
                        0 ->
                            _formParam = decodeStringElement(descriptor, 0).also {
                                _bitField = _bitField or 0x1
                            }
                        1 ->
                            _getParam = decodeStringElement(descriptor, 1).also {
                                _bitField = _bitField or 0x2
                            }
                        -1 -> finished = true
                        else -> throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }.endStructure(descriptor)
        // An absent field leaves its string null and its bit clear. For example, input with only
        // form_param gives mask 0x1 and a null getParam.
        return ParamKeyPairEntity(
            _bitField, _formParam, _getParam,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Both children are StringSerializer, matching the two string elements in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer,
    )
}
