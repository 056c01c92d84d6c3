package com.free.vpn.proxy.hotspot

import kotlinx.serialization.json.internal.JsonDecodingException

public object JsonNullSerializer : KSerializer<JsonNull> {

    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKindHolder.kind, emptyArray(), MergedLambda(29))

    override fun deserialize(decoder: Decoder): JsonNull {
        decoder.verifyDecoder()
        // A false mark means the next token is null; any other value throws.
        if (!decoder.decodeNotNullMark()) {
            decoder.decodeNull()
            return JsonNull
        }
        throw JsonDecodingException("Expected 'null' literal")
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        encoder.verifyEncoder()
        encoder.encodeNull()
    }
}
