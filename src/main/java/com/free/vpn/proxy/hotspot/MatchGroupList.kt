/*
 * Presents one of two sources as a read-only list; which one is fixed by the constructor used. For
 * a regex match, index 0 is the whole match, and groups that did not take part read as empty
 * strings. Searching for a non-String therefore answers -1 or false without scanning. For a list
 * view, index i reads delegate position lastIndex - i (size 4: index 0 reads delegate[3]), and
 * iterators come from ReversedListIterator.
 */
package com.free.vpn.proxy.hotspot

/** Read-only list over the groups of a regex match (id 0) or a reversed view of a list (id 1). */
class MatchGroupList private constructor(
    @JvmField val id: Int,
    @JvmField val source: Any,
) : AbstractList<Any?>() {

    constructor(match: RegexMatch) : this(0, match)

    constructor(delegate: List<*>) : this(1, delegate)

    override val size: Int
        get() = when (id) {
            // groupCount excludes group 0, hence the +1: a pattern with two groups gives size 3.
            0 -> (source as RegexMatch).matcher.groupCount() + 1
            else -> (source as List<*>).size
        }

    override fun get(index: Int): Any? = when (id) {
        0 -> (source as RegexMatch).matcher.group(index) ?: ""
        else -> {
            val delegate = source as List<*>
            if (index < 0 || index > lastIndex) {
                throw IndexOutOfBoundsException(
                    StringBuilder("Element index ").append(index).append(" must be in range [")
                        .append(IntRange(0, lastIndex)).append("].").toString()
                )
            }
            delegate[lastIndex - index]
        }
    }

    override fun indexOf(element: Any?): Int = when (id) {
        0 -> if (element !is String) -1 else super.indexOf(element)
        else -> super.indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int = when (id) {
        0 -> if (element !is String) -1 else super.lastIndexOf(element)
        else -> super.lastIndexOf(element)
    }

    override fun contains(element: Any?): Boolean = when (id) {
        0 -> element is String && super.contains(element)
        else -> super.contains(element)
    }

    override fun iterator(): Iterator<Any?> = when (id) {
        1 -> ReversedListIterator(this, 0)
        else -> super.iterator()
    }

    override fun listIterator(): ListIterator<Any?> = when (id) {
        1 -> ReversedListIterator(this, 0)
        else -> super.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<Any?> = when (id) {
        1 -> ReversedListIterator(this, index)
        else -> super.listIterator(index)
    }
}
