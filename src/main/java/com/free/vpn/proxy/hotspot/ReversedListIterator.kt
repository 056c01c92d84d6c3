package com.free.vpn.proxy.hotspot

/** Walks the reversed view [list] (a [MatchGroupList] of id 1) from [index]: its delegate backwards. */
class ReversedListIterator(private val list: MatchGroupList, index: Int) : ListIterator<Any?> {
    private val delegate = (list.source as List<*>).listIterator(list.size - index)

    override fun hasNext(): Boolean = delegate.hasPrevious()

    override fun hasPrevious(): Boolean = delegate.hasNext()

    override fun next(): Any? = delegate.previous()

    override fun previous(): Any? = delegate.next()

    override fun nextIndex(): Int = list.size - 1 - delegate.previousIndex()

    override fun previousIndex(): Int = list.size - 1 - delegate.nextIndex()
}
