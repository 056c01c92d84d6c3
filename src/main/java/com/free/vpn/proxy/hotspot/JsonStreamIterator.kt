package com.free.vpn.proxy.hotspot

class JsonStreamIterator<T>(
    val json: JsonCodec,
    val lexer: ReaderLexer,
    val deserializer: DecodeStrategy<T>,
) : Iterator<T> {

    /**
     * hasNext only peeks, so repeated calls consume no token.
     */
    override fun hasNext(): Boolean = lexer.peekToken() != 10

    override fun next(): T {
        // A new decoder is made per element, and all of them share one lexer, so elements are read
        // in order.
        val decoder = StreamingDecoder(json, DecodeMode.OBJ, lexer, deserializer.descriptor, null)
        return decoder.decodeSerializableValue(deserializer)
    }
}
