/*
 * Decodes a single JSON primitive as if it were a structure with one element tagged "primitive".
 * That tag is pushed at construction so that element lookups resolve to the wrapped value.
 */
package com.free.vpn.proxy.hotspot

class JsonPrimitiveDecoder(json: JsonCodec, val primitive: JsonValue, name: String?) : JsonTreeDecoder(json, name) {
    init {
        tagStack.add("primitive")
    }

    /**
     * Always reports index 0.
     */
    override fun decodeElementIndex(descriptor: rc3): Int = 0
    override fun elementFor(tag: String): JsonValue {
        // The check compares references, so it holds for the interned literal pushed in init.
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return primitive
    }

    override fun rootValue(): JsonValue = primitive
}
