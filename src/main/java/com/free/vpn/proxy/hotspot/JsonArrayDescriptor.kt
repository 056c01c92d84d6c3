package com.free.vpn.proxy.hotspot

/**
 * Serial descriptor of [JsonArray] class.
 * */
object JsonArrayDescriptor : SerialDescriptor {
    private val delegate = Serializers.listSerializer(ElementSerializer.instance).descriptor as ListDescriptor
    override val serialName: String = "kotlinx.serialization.json.JsonArray"
    override fun isNullable(): Boolean = false
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    /**
     * The descriptor exposes a single element, the item type, and names each index by its decimal
     * string.
     */
    override fun elementsCount(): Int = 1
    override fun getElementName(index: Int): String = index.toString()
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
    override val annotations: List<Annotation> get() = EmptyCollections.list
    override val kind: StringUtils2 get() = ResponseTypes.listKind
    override val isInline: Boolean get() = false

    /**
     * The delegate is still consulted, so any exception it throws for the index propagates.
     * Otherwise the answer is always false.
     */
    override fun isElementOptional(index: kotlin.Int): kotlin.Boolean {
        delegate.isElementOptional(index)
        return false
    }
}
