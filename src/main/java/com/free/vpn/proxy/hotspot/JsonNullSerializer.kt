/*
 * Serializes the JSON null singleton. Encoding always writes a null, and decoding accepts only a
 * null mark and fails on anything else.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object JsonNullSerializer : KSerializer<JsonNull> {

    /**
     * Described as an enum-kind type with no element descriptors, under the library's JsonNull
     * name.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM, *emptyArray<SerialDescriptor>()) {}

    override fun deserialize(decoder: Decoder): JsonNull {
        decoder.verifyDecoder()
        // decodeNotNullMark returns false when the next value is null, and decodeNull then
        // consumes it.
        if (!decoder.decodeNotNullMark()) {
            decoder.decodeNull()
            return JsonNull
        }
        // Any non-null input, such as a string or number, ends here.
        throw SerializationException("Expected 'null' literal")
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        encoder.verifyEncoder()
        encoder.encodeNull()
    }
}
