package com.free.vpn.proxy.hotspot

/**
 * A live view of [delegate] whose elements are shown through [convertTo]; elements given to it
 * are turned back with [convert].
 */
internal class MappedMutableSet<From, To>(
    private val delegate: MutableSet<From>,
    private val convertTo: (From) -> To,
    private val convert: (To) -> From,
) : MutableSet<To> {

    override val size: Int
        get() = delegate.size

    override fun add(element: To): Boolean = delegate.add(convert(element))

    override fun addAll(elements: Collection<To>): Boolean = delegate.addAll(elements.map(convert))

    override fun clear() = delegate.clear()

    override fun iterator(): MutableIterator<To> = object : MutableIterator<To> {
        private val source = delegate.iterator()
        override fun hasNext(): Boolean = source.hasNext()
        override fun next(): To = convertTo(source.next())
        override fun remove() = source.remove()
    }

    override fun remove(element: To): Boolean = delegate.remove(convert(element))

    override fun removeAll(elements: Collection<To>): Boolean = delegate.removeAll(elements.map(convert).toSet())

    override fun retainAll(elements: Collection<To>): Boolean = delegate.retainAll(elements.map(convert).toSet())

    override fun contains(element: To): Boolean = delegate.contains(convert(element))

    override fun containsAll(elements: Collection<To>): Boolean = elements.all { contains(it) }

    override fun isEmpty(): Boolean = delegate.isEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean = other is Set<*> && other.size == size && containsAll(other as Set<To>)

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = iterator().asSequence().toList().toString()
}
