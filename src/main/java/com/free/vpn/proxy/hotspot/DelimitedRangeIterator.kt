package com.free.vpn.proxy.hotspot

/**
 * Walks [MatchSequence]: each item is the range of input between the end of one match that
 * getNextMatch finds and the start of the next; the last item runs to the end of input.
 */
class DelimitedRangeIterator(private val sequence: MatchSequence) : Iterator<IntRange> {
    // -1 not yet computed, 0 done, 1 nextItem ready
    private var nextState = -1
    private var currentStartIndex = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var nextSearchIndex = currentStartIndex
    private var nextItem: IntRange? = null

    private fun calcNext() {
        val input = sequence.input
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        val match = if (nextSearchIndex > input.length) null else sequence.getNextMatch(input, nextSearchIndex)
        if (match == null) {
            nextItem = currentStartIndex..input.lastIndex
            nextSearchIndex = -1
        } else {
            val (index, length) = match
            nextItem = currentStartIndex until index
            currentStartIndex = index + length
            // An empty match moves the search on by one so that it cannot match there again.
            nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
        }
        nextState = 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }
}
