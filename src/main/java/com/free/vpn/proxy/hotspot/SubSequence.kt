/*
 * A lazy window from startIndex (inclusive) to endIndex (exclusive) over another sequence. Taking
 * or dropping elements only narrows the bounds, without iterating.
 */
package com.free.vpn.proxy.hotspot

internal class SubSequence<out T>(
    val sequence: Sequence<T>,
    val startIndex: Int,
    val endIndex: Int
) : IndexedSequence {
    init {
        require(startIndex >= 0) { "startIndex should be non-negative, but is $startIndex" }
        require(endIndex >= 0) { "endIndex should be non-negative, but is $endIndex" }
        require(endIndex >= startIndex) { "endIndex should be not less than startIndex, but was $endIndex < $startIndex" }
    }

    override fun iterator(): Iterator<Any?> = SequenceIterator(this)

    override fun getSecondAt(numEls: Int): Sequence<Any?> {
        return when {
            // Keeps the first numEls elements. With bounds 2..10 and numEls 3 the bounds become
            // 2..5, and numEls of 8 or more returns this unchanged.
            numEls >= endIndex - startIndex -> this
            else -> SubSequence(sequence, startIndex, numEls + startIndex)
        }
    }

    override fun getFirstAt(n: Int): Sequence<Any?> {
        return when {
            // Skips n elements. With bounds 2..10 and n 3 the bounds become 5..10, and n of 8 or
            // more gives an empty sequence.
            n >= endIndex - startIndex -> emptySequence()
            else -> SubSequence(sequence, startIndex + n, endIndex)
        }
    }

}
