/*
 * Gives a lazy drop (mode 0) or take (any other mode) view of a sequence, and folds a further drop
 * or take into one new slice over the same base instead of stacking wrappers: getFirstAt adds a
 * drop, getSecondAt a take.
 */
package com.free.vpn.proxy.hotspot

import kotlin.sequences.Sequence

/**
 * Mode 0 drops the first [count] elements of [sequence], any other mode takes only the first [count].
 */
class SequenceSlice(val sequence: Sequence<Any?>, val count: Int, val mode: Int):
    Sequence<Any?>,
    IndexedSequence {
    init {
        if (count < 0) {
            throw IllegalArgumentException("count must be non-negative, but was $count.")
        }
    }

    override fun getFirstAt(count: Int): Sequence<Any?> {
        when (mode) {
            0 -> {
                // Two drops add up, e.g. drop 3 then drop 2 is drop 5; a sum that overflows Int
                // turns negative, so the slice is nested instead.
                val i2 = this.count + count
                return if (i2 < 0) {
                    SequenceSlice(this, count, 0)
                } else {
                    SequenceSlice(sequence, i2, 0)
                }
            }
            else -> {
                val i = this.count
                // Dropping at least as many as were taken leaves nothing; otherwise take 5 then
                // drop 2 becomes SubSequence(sequence, 2, 5).
                return if (count >= i) {
                    emptySequence<Any?>()
                } else {
                    SubSequence(sequence, count, i)
                }
            }
        }

    }

    override fun getSecondAt(count: Int): Sequence<Any?> {
        when (mode) {
            0 -> {
                val i = count + this.count
                if (i < 0) {
                    return SequenceSlice(this, count, 1)
                }
                return SubSequence(sequence, this.count, i)
            }
            else -> return if (count >= this.count) {
                this
            } else {
                SequenceSlice(sequence, count, 1)
            }
        }


    }

    override fun iterator(): Iterator<Any?> {
        return when (mode) {
            0 -> sequence.drop(count).iterator()
            else -> sequence.take(count).iterator()
        }
    }
}
