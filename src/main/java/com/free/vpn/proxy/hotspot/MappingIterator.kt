package com.free.vpn.proxy.hotspot

class MappingIterator(
    val source: MappedSet
) : MutableIterator<Any?> {
    val sourceIter = source.delegate.iterator()
    override fun hasNext() = sourceIter.hasNext()
    /**
     * The transform runs on each next() call, and remove() deletes from the underlying delegate.
     */
    override fun next(): Any? = source.transform.invoke(sourceIter.next())
    override fun remove() {
        sourceIter.remove()
    }
}
