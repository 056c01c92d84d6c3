/*
 * Iterates a MappedSet's delegate, converting each element with convertTo as it is returned;
 * remove deletes the current element from the delegate itself.
 */
package com.free.vpn.proxy.hotspot

class MappingIterator<T, R>(
    val source: MappedSet<T, R>
) : MutableIterator<T> {
    val sourceIter = source.delegate.iterator()
    override fun hasNext() = sourceIter.hasNext()
    override fun next(): T = source.convertTo.invoke(sourceIter.next())
    override fun remove() {
        sourceIter.remove()
    }
}
