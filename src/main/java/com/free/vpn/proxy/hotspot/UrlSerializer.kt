/*
 * Encoding writes a Ktor Url as its toString text, and decoding parses that text back through a
 * URLBuilder.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A Url serializer that serializes Url structure into/from a single String.
 */
public object UrlSerializer : KSerializer<Url> {
    /**
     * The STRING primitive kind makes formats store the Url as a plain string value, such as a
     * JSON string, rather than as a structure.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("io.ktor.http.Url", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Url) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Url {
        val old = decoder.decodeString()
        // takeFrom fills an empty builder from the parsed string, and build produces the resulting
        // Url.
        return URLBuilder().takeFrom(old).build()
    }
}
