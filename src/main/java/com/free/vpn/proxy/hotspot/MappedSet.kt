/*
 * Presents a MutableSet of R as a MutableSet of T. convert maps each element on the way in and
 * convertTo maps it on the way out, while delegate stores everything. Queries and changes run
 * against delegate after mapping. equals, hashCode and toString map the whole delegate back first.
 */
package com.free.vpn.proxy.hotspot

class MappedSet<T, R>(
    val delegate: MutableSet<R>,
    val convertTo: (R) -> T,
    private val convert: (T) -> R,
) : MutableSet<T> {

    override val size: Int
        get() = delegate.size

    override fun add(element: T): Boolean = delegate.add(convert(element))

    override fun addAll(elements: Collection<T>): Boolean = delegate.addAll(toDelegateList(elements))

    fun toDelegateList(collection: Collection<T>) = collection.map { convert(it) }

    fun toOuterList(collection: Collection<R>) = collection.map { convertTo(it) }

    override fun clear() = delegate.clear()

    override fun contains(element: T): Boolean = delegate.contains(convert(element))

    override fun containsAll(elements: Collection<T>): Boolean =
        delegate.containsAll(toDelegateList(elements))

    /**
     * Checks containment in both directions on the mapped-back elements, so two sets are equal
     * whenever their elements match, even if converted duplicates collapse.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Set<*>) {
            return false
        }
        val assigned = toOuterList(delegate)
        return other.containsAll(assigned) && assigned.containsAll(other)
    }

    /**
     * toSet drops duplicates made by convertTo, so the hash agrees with the set-based equality.
     */
    override fun hashCode(): Int = toOuterList(delegate).toSet().hashCode()

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun iterator(): MutableIterator<T> = MappingIterator(this)

    override fun remove(element: T): Boolean = delegate.remove(convert(element))

    /**
     * Converted to a set first, so duplicate arguments are looked up only once.
     */
    override fun removeAll(elements: Collection<T>): Boolean =
        delegate.removeAll(toDelegateList(elements).toSet())

    /**
     * Elements of delegate that are absent from the converted arguments are removed.
     */
    override fun retainAll(elements: Collection<T>): Boolean =
        delegate.retainAll(toDelegateList(elements).toSet())

    override fun toString(): String = toOuterList(delegate).toString()
}
