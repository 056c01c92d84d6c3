/*
 * Converts ProcessingDTO to and from any kotlinx.serialization format through one fixed 19-element
 * descriptor, whose element order is shared by childSerializers, deserialize and serialize.
 * Decoding reads the elements either all in order or one key at a time, and records in a bitmask
 * which element indices were actually present. It then passes that mask with the decoded values to
 * ProcessingDTO's constructor. Encoding writes an element only when its value is non-null or when
 * the format asks for defaults to be written. The file-level suppression and opt-in are what let
 * this code use internal serialization types such as GeneratedSerializer and
 * PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.common.ProcessingDTO
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ProcessingDTO. All 19 elements are nullable and optional, so any subset of keys,
 * including none, decodes without error.
 */
object ProcessingDtoSerializer : GeneratedSerializer<ProcessingDTO> {

    /**
     * The serial name is the fully qualified class name, and 19 must equal the number of
     * addElement calls below. Each element's position here is its index everywhere else, including
     * its presence bit (1 shl index), so reordering these calls silently shifts bits and
     * serializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.processing.common.ProcessingDTO", this, 19).apply {
        // The second argument marks the element optional, so a missing key is not a decoding
        // error.
        addElement("id", true)
        addElement("type", true)
        addElement("enabled", true)
        addElement("fallback", true)
        addElement("track_datafeed", true)
        addElement("currency", true)
        addElement("commission", true)
        addElement("key", true)
        // The key must appear literally as "flow(s)" in the input; it decodes into the local flow
        // and is encoded from the property flows.
        addElement("flow(s)", true)
        addElement("token", true)
        addElement("callback_url", true)
        addElement("host", true)
        // Keys "create_url" and "check_url" map to createOrderUrl and checkOrderUrl.
        addElement("create_url", true)
        addElement("check_url", true)
        addElement("weight", true)
        addElement("min_price", true)
        addElement("max_price", true)
        addElement("availability", true)
        // Last element, index 18, presence bit 0x40000; its serializer comes from
        // ProcessingDTO.lazyInitializers rather than a fixed builtin.
        addElement("split", true)
    }

    /**
     * Element 18 takes its serializer from ProcessingDTO.lazyInitializers. The unchecked cast
     * relies on that entry being a serializer for the split list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        StringSerializer.nullable,
        Float.serializer().nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        Float.serializer().nullable,
        Float.serializer().nullable,
        StringSerializer.nullable,
        (ProcessingDTO.lazyInitializers[18].value as KSerializer<Any>).nullable
    )

    /**
     * Suppression covers the casts of lazys[18] to a List deserialization strategy in both
     * branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProcessingDTO {
        // Paired with endStructure after decoding; both calls take the same descriptor.
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Read once; only index 18 is used, for the split list.
        val lazys = ProcessingDTO.lazyInitializers
        // Declared unassigned; each branch below gives all 19 a value before the constructor call,
        // which Kotlin's definite-assignment check enforces.
        var id: String?
        var type: String?
        var enabled: Boolean?
        var fallback: Boolean?
        var trackDatafeed: Boolean?
        var currency: String?
        var commission: Float?
        var key: String?
        var flow: String?
        var token: String?
        var callbackUrl: String?
        var host: String?
        var createOrderUrl: String?
        var checkOrderUrl: String?
        var weight: Int?
        var minPrice: Float?
        var maxPrice: Float?
        var availability: String?
        var split: List<*>?
        var bits = 0

        // A format that returns true promises every element in descriptor order with none missing,
        // so each is read once with no previous value.
        if (composite.decodeSequentially()) {
            id = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            type = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            enabled = composite.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), null)
            fallback = composite.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
            trackDatafeed = composite.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
            currency = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            commission = composite.decodeNullableSerializableElement(descriptor, 6, Float.serializer(), null)
            key = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
            flow = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, null)
            token = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, null)
            callbackUrl = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, null)
            host = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, null)
            createOrderUrl = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, null)
            checkOrderUrl = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, null)
            weight = composite.decodeNullableSerializableElement(descriptor, 14, IntSerializer, null)
            minPrice = composite.decodeNullableSerializableElement(descriptor, 15, Float.serializer(), null)
            maxPrice = composite.decodeNullableSerializableElement(descriptor, 16, Float.serializer(), null)
            availability = composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer, null)
            split = composite.decodeNullableSerializableElement(descriptor, 18, lazys[18].value as DeserializationStrategy<List<*>?>, null)
            // 524287 is 0x7FFFF, i.e. 2^19 - 1, setting the presence bit of all 19 elements.
            bits = 524287
        } else {
            // Loop flag, cleared when the decoder reports the end of the structure.
            var x = true
            // Starting every field at null means a key absent from the input leaves null, with its
            // bit clear in bits.
            split = null
            callbackUrl = null
            commission = null
            fallback = null
            trackDatafeed = null
            type = null
            host = null
            token = null
            flow = null
            key = null
            currency = null
            checkOrderUrl = null
            createOrderUrl = null
            weight = null
            minPrice = null
            maxPrice = null
            availability = null
            id = null
            enabled = null
            // Keys may come in any order; decodeElementIndex returns the descriptor index of the
            // next key, or -1 when done.
            while (x) {
                val i = composite.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> x = false
                    // The current value is passed as the previous value so a repeated key can be
                    // merged by the decoder. Its bit is ORed in, so a duplicate leaves it set. For
                    // example, index 14 (weight) sets 0x4000, which equals 1 shl 14.
                    0 -> { id = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id); bits = bits or 0x1 }
                    1 -> { type = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, type); bits = bits or 0x2 }
                    2 -> { enabled = composite.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), enabled); bits = bits or 0x4 }
                    3 -> { fallback = composite.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), fallback); bits = bits or 0x8 }
                    4 -> { trackDatafeed = composite.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), trackDatafeed); bits = bits or 0x10 }
                    5 -> { currency = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, currency); bits = bits or 0x20 }
                    6 -> { commission = composite.decodeNullableSerializableElement(descriptor, 6, Float.serializer(), commission); bits = bits or 0x40 }
                    7 -> { key = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, key); bits = bits or 0x80 }
                    8 -> { flow = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, flow); bits = bits or 0x100 }
                    9 -> { token = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, token); bits = bits or 0x200 }
                    10 -> { callbackUrl = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, callbackUrl); bits = bits or 0x400 }
                    11 -> { host = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, host); bits = bits or 0x800 }
                    12 -> { createOrderUrl = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, createOrderUrl); bits = bits or 0x1000 }
                    13 -> { checkOrderUrl = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, checkOrderUrl); bits = bits or 0x2000 }
                    14 -> { weight = composite.decodeNullableSerializableElement(descriptor, 14, IntSerializer, weight); bits = bits or 0x4000 }
                    15 -> { minPrice = composite.decodeNullableSerializableElement(descriptor, 15, Float.serializer(), minPrice); bits = bits or 0x8000 }
                    16 -> { maxPrice = composite.decodeNullableSerializableElement(descriptor, 16, Float.serializer(), maxPrice); bits = bits or 0x10000 }
                    17 -> { availability = composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer, availability); bits = bits or 0x20000 }
                    // Same lazily supplied serializer as in the sequential branch.
                    18 -> { split = composite.decodeNullableSerializableElement(descriptor, 18, lazys[18].value as DeserializationStrategy<List<*>?>, split); bits = bits or 0x40000 }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // Called after all elements are read so the format can finish consuming the structure.
        composite.endStructure(descriptor)
        // Arguments follow descriptor order, with bits first. For example, input holding only "id"
        // and "weight" yields bits 0x1 or 0x4000 = 0x4001, and every other field is null.
        return ProcessingDTO(bits, id, type, enabled, fallback, trackDatafeed, currency, commission, key, flow, token, callbackUrl, host, createOrderUrl, checkOrderUrl, weight, minPrice, maxPrice, availability, split)
    }

    /**
     * Suppression covers the cast of lazys[18] to a List serialization strategy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ProcessingDTO) {
        // Paired with endStructure below, using the same descriptor.
        val out: CompositeEncoder = encoder.beginStructure(descriptor)
        val lazys = ProcessingDTO.lazyInitializers

        // Written when the format is configured to encode defaults or when the value is non-null.
        // So with defaults off, a null field produces no key at all; a DTO with only id set
        // encodes a single "id" entry.
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.id != null) out.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
        if (out.shouldEncodeElementDefault(descriptor, 1) || value.type != null) out.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.type)
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.enabled != null) out.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.enabled)
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.fallback != null) out.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.fallback)
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.trackDatafeed != null) out.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.trackDatafeed)
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.currency != null) out.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.currency)
        if (out.shouldEncodeElementDefault(descriptor, 6) || value.commission != null) out.encodeNullableSerializableElement(descriptor, 6, Float.serializer(), value.commission)
        if (out.shouldEncodeElementDefault(descriptor, 7) || value.key != null) out.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.key)
        // The property flows is written under the key "flow(s)", which mirrors the decoding side.
        if (out.shouldEncodeElementDefault(descriptor, 8) || value.flows != null) out.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.flows)
        if (out.shouldEncodeElementDefault(descriptor, 9) || value.token != null) out.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.token)
        if (out.shouldEncodeElementDefault(descriptor, 10) || value.callbackUrl != null) out.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.callbackUrl)
        if (out.shouldEncodeElementDefault(descriptor, 11) || value.host != null) out.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.host)
        if (out.shouldEncodeElementDefault(descriptor, 12) || value.createOrderUrl != null) out.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.createOrderUrl)
        if (out.shouldEncodeElementDefault(descriptor, 13) || value.checkOrderUrl != null) out.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.checkOrderUrl)
        if (out.shouldEncodeElementDefault(descriptor, 14) || value.weight != null) out.encodeNullableSerializableElement(descriptor, 14, IntSerializer, value.weight)
        if (out.shouldEncodeElementDefault(descriptor, 15) || value.minPrice != null) out.encodeNullableSerializableElement(descriptor, 15, Float.serializer(), value.minPrice)
        if (out.shouldEncodeElementDefault(descriptor, 16) || value.maxPrice != null) out.encodeNullableSerializableElement(descriptor, 16, Float.serializer(), value.maxPrice)
        if (out.shouldEncodeElementDefault(descriptor, 17) || value.availability != null) out.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.availability)
        // The strategy is cast to a non-null List type, but encodeNullableSerializableElement
        // itself encodes a null split as null.
        if (out.shouldEncodeElementDefault(descriptor, 18) || value.split != null) out.encodeNullableSerializableElement(descriptor, 18, lazys[18].value as SerializationStrategy<List<*>>, value.split)

        // Closes the structure opened by beginStructure; it is reached whether or not any element
        // was written.
        out.endStructure(descriptor)
    }

    /**
     * ProcessingDTO has no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
