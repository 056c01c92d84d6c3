package com.free.vpn.proxy.hotspot

class ByteArraySerializer(serializer: rr1) : CollectionSerializer(serializer) {
    override fun collectionSize(value: Any): Int = (value as ByteArray).size
    override fun readElement(decoder: e40, index: Int, builder: Any) {
        val arrayBuilder = builder as GrowableByteArray
        val decodeByteElement = decoder.decodeByteElement(descriptor, index)
        // Capacity is ensured before the write, so size++ never indexes past data.
        BuilderChecks.ensureCapacity(arrayBuilder)
        arrayBuilder.data[arrayBuilder.size++] = decodeByteElement
    }

    override fun toBuilder(value: Any): Any {
        val array = value as ByteArray
        val arrayBuilder = GrowableByteArray()
        // The builder starts from the existing bytes, so decoded elements are appended after them.
        arrayBuilder.data = array
        arrayBuilder.size = array.size
        arrayBuilder.ensureCapacity(10)
        return arrayBuilder
    }

    override fun empty(): Any = ByteArray(0)
    override fun writeContent(encoder: g40, value: Any, size: Int) {
        val array = value as ByteArray
        // Only the first size bytes are encoded, so size must not exceed the array length.
        for (index in 0 until size) encoder.encodeByteElement(descriptor, index, array[index])
    }

    companion object { val INSTANCE = ByteArraySerializer(ByteSerializer) }
}
