/*
 * Steps through chars from first toward last, by step each time, and includes last itself.
 */
package com.free.vpn.proxy.hotspot

import java.util.NoSuchElementException

class CharProgressionIterator(
    first: Char,
    last: Char,
    step: Int
) : CharIterator() {
    private val last = last.code
    private val step = step
    /**
     * Empty when the step points away from last, e.g. 'c' to 'a' with step 1.
     */
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first.code else last.code

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val value = next
        // The run ends only when next equals last exactly, e.g. 'a' to 'c' step 1 yields a, b, c;
        // on an empty run, next is already last, so this throws.
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
