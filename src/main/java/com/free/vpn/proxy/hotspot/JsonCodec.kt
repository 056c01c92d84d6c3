/*
 * Converts objects to and from JSON strings using a configuration and a serializers module.
 * Default is a shared instance built from fixed settings and an empty module. Decoding streams
 * through a lexer. Encoding writes into a char buffer that is borrowed from a shared pool when one
 * is free.
 */
package com.free.vpn.proxy.hotspot

abstract class JsonCodec(
    val configuration: FlowSource, val serializersModule: SchedulerContext
) : Marker6 {

    public companion object {
        /**
         * Shared default instance.
         */
        @JvmField
        val Default = JsonCodecImpl(
            FlowSource(false, false, false, false, false, true, "    ", "type", false, true, DiscriminatorMode.POLYMORPHIC),
            EmptyModule.instance
        )
    }

    val charArrayPool: SizedCache = SizedCache(16)

    public fun <T> decodeFromString(deserializer: DecodeStrategy<T>, string: String): T {
        val lexer = LexerFactory.forString(this, string)
        val input = StreamingDecoder(this, DecodeMode.OBJ, lexer, deserializer.descriptor, null)
        val result = input.decodeSerializableValue(deserializer)
        // Runs after the value is decoded, so any content left after one complete value makes the
        // decode fail rather than being ignored.
        lexer.expectEnd()
        return result
    }

    public fun <T> encodeToString(serializer: EncodeStrategy<T>, value: T): String {
        val result = BitmapCache(2)
        val pool = CharArrayPoolHolder.pool
        // Reuse a pooled char buffer when one is available
        val chars = synchronized(pool) {
            val arrays = pool.arrays
            // Takes the most recently pooled array and lowers charsTotal by its length, so the
            // pool's count matches what it still holds. An empty pool yields null, and a fresh
            // 128-char array is used instead.
            val taken = (if (arrays.isEmpty()) null else arrays.removeLast()) as CharArray?
            if (taken != null) {
                pool.charsTotal -= taken.size
            }
            taken
        }
        result.array = chars ?: CharArray(128)
        try {
            BufferChecks.encodeValue(this, result, serializer, value)
            return result.toString()
        } finally {
            // Runs in finally, so the buffer is released whether encoding succeeds or throws.
            result.releaseBuffer()
        }
    }
}
