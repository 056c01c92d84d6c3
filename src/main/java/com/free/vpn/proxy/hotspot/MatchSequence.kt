/*
 * A sequence of IntRange values over input, starting at startIndex. Iteration is delegated to
 * DelimitedRangeIterator, which is given this sequence and so has access to input, startIndex and
 * getNextMatch. Each iterator call creates a new iterator, so the sequence can be walked more than
 * once.
 */
package com.free.vpn.proxy.hotspot

class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangeIterator(this)
}
