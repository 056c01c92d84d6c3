/*
 * Decodes a JSON object as a flat run of alternating entries. Even index 2k names the k-th key,
 * given back as a primitive of the key string, and odd index 2k+1 is that key's value.
 */
package com.free.vpn.proxy.hotspot

internal class JsonObjectDecoder(json: JsonCodec, override val value: JsonObject) : JsonTreeDecoder(json, value) {

    override val currentObject = value

    val keys = value.keys.toList()
    val size: Int = keys.size * 2
    var position = -1

    /**
     * Each call hands out the next index until size minus one, then DECODE_DONE. For example, two
     * keys give 0, 1, 2 and 3.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (position < size - 1) {
            position++
            return position
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        val i = index / 2
        return keys[i]
    }

    override fun currentElement(tag: String): JsonElement {
        return if (position % 2 == 0) JsonElementFactory.primitive(tag) else value.getValue(tag)
    }

    override fun endStructure(descriptor: SerialDescriptor) {}
}
