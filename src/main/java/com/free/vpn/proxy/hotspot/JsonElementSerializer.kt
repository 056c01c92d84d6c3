package com.free.vpn.proxy.hotspot

public object JsonElementSerializer : KSerializer<JsonElement> {

    public override val descriptor: SerialDescriptor = CoroutineLauncher.buildDescriptor("kotlinx.serialization.json.JsonElement", Sentinels.SECONDARY, emptyArray(), DescriptorBuilderAction(12))

    override fun deserialize(decoder: Decoder): JsonElement {
        return StringUtils2.asJsonDecoder(decoder).decodeJsonElement()
    }

    public override fun serialize(encoder: Encoder, value: JsonElement) {
        // The result is discarded, and the call runs before any value is written.
        StringUtils2.asJsonEncoder(encoder)
        // Each JSON element subtype is written by its own serializer.
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }
}
