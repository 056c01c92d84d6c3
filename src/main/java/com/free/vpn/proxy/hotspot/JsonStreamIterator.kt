/*
 * Reads a run of JSON values one by one from a single reader-backed lexer. Each next call builds a
 * new streaming decoder over the same lexer and decodes one value, so position carries over
 * between elements. hasNext only peeks at the lexer's next token and consumes nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlinx.serialization.DeserializationStrategy as DecodeStrategy
import kotlinx.serialization.json.Json as JsonCodec
import kotlinx.serialization.json.internal.ReaderJsonLexer as ReaderLexer
import kotlinx.serialization.json.internal.StreamingJsonDecoder as StreamingDecoder
import kotlinx.serialization.json.internal.WriteMode as DecodeMode

internal class JsonStreamIterator<T>(
    val json: JsonCodec,
    val lexer: ReaderLexer,
    val deserializer: DecodeStrategy<T>,
) : Iterator<T> {

    override fun hasNext(): Boolean = lexer.peekNextToken() != 10.toByte()

    /**
     * Does not call hasNext first, so calling it past the end leaves the failure to the decoder.
     */
    override fun next(): T {
        val decoder = StreamingDecoder(json, DecodeMode.OBJ, lexer, deserializer.descriptor, null)
        return decoder.decodeSerializableValue(deserializer)
    }
}
