/*
 * Describes a JSON array to kotlinx.serialization as a non-nullable, non-inline LIST with no
 * annotations of its own. Element index lookup, element annotations and element descriptors all
 * come from the descriptor of ListSerializer(JsonElementSerializer).
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Serial descriptor of [JsonArray] class.
 * */
@OptIn(SealedSerializationApi::class)
object JsonArrayDescriptor : SerialDescriptor {
    private val delegate = ListSerializer(JsonElementSerializer).descriptor
    override val serialName: String = "kotlinx.serialization.json.JsonArray"
    override val isNullable: Boolean get() = false
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    /**
     * There is one element slot, and elements are named by their index as text: index 0 is named
     * "0".
     */
    override val elementsCount: Int get() = 1
    override fun getElementName(index: Int): String = index.toString()
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
    override val annotations: List<Annotation> get() = emptyList()
    override val kind: SerialKind get() = StructureKind.LIST
    override val isInline: Boolean get() = false

    /**
     * Always answers false, whatever the delegate's answer is.
     */
    override fun isElementOptional(index: kotlin.Int): kotlin.Boolean {
        delegate.isElementOptional(index)
        return false
    }
}
