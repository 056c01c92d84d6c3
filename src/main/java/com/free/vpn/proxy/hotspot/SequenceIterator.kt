package com.free.vpn.proxy.hotspot

import kotlin.sequences.Sequence

class SequenceIterator : Iterator<Any?> {
    private val source: Sequence<*>

    // Mode 1: number of elements of the wrapped sequence consumed so far
    private var state = 0

    // Mode 1: iterator of the wrapped sequence
    private val iterator: Iterator<*>?

    // 0 = values of a DerivedSequence, 1 = slice of a SubSequence
    private val mode: Int

    // Mode 0: last computed value and its state:
    // -2 = not started, -1 = next value pending, 0 = finished, 1 = value ready
    private var nextValue: Any? = null
    private var nextState: Int = -2

    /**
     * Mode 0 needs no wrapped iterator: every value comes from the sequence's own two functions.
     */
    constructor(sequence: DerivedSequence) {
        mode = 0
        source = sequence
        iterator = null
    }

    internal constructor(sequence: SubSequence<*>) {
        mode = 1
        source = sequence
        iterator = sequence.sequence.iterator()
    }

    @Suppress("UNCHECKED_CAST")
    fun calcNext() {
        val sequence = source as DerivedSequence

        // The first value comes from the seed function `first`; each later one comes from applying
        // `second` to the previous value.
        nextValue = if (nextState == -2) {
            (sequence.first as () -> Any?)()
        } else {
            (sequence.second as (Any) -> Any?)(nextValue!!)
        }
        // A null result ends the sequence, so null is never returned as an element.
        nextState = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (mode == 0) {
            // Values are computed lazily and at most once each, so repeated hasNext calls before
            // next reuse the ready value.
            if (nextState < 0) {
                calcNext()
            }
            return nextState == 1
        } else {
            val sequence = source as SubSequence<*>
            val items = iterator!!

            // Skip the elements before the start index
            while (state < sequence.startIndex && items.hasNext()) {
                items.next()
                state++
            }

            return state < sequence.endIndex && items.hasNext()
        }
    }

    override fun next(): Any? {
        if (mode == 0) {
            if (nextState < 0) {
                calcNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            val result = nextValue as Any
            // Marks the value as consumed, so the next call derives the following value from it.
            nextState = -1
            return result
        } else {
            val sequence = source as SubSequence<*>
            val items = iterator!!

            // Skip the elements before the start index
            while (state < sequence.startIndex && items.hasNext()) {
                items.next()
                state++
            }

            // endIndex is exclusive; state counts every element taken, skipped ones included.
            if (state >= sequence.endIndex) {
                throw NoSuchElementException()
            }
            state++
            return items.next()
        }
    }
}
