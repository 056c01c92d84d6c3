/*
 * Sequence helpers that wrap an iterator or sequence in SequenceWrapper and build generator
 * sequences.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlin.sequences.GeneratorSequence

public fun Iterator<Any>.asSequence(): SequenceWrapper {
    return IteratorSequence(this, 5).toSequenceWrapper()
}

public fun Sequence<Any?>.toSequenceWrapper(): SequenceWrapper {
    // Returns an existing wrapper as is, avoiding a double wrap.
    return if (this is SequenceWrapper) this else SequenceWrapper(this)
}

public fun generateSequence(seed: Any?, nextFunction: (Any) -> Any?): Sequence<Any> {
    // A null seed yields an empty sequence and nextFunction is never called.
    if (seed == null) {
        return NoElementsSequence.instance
    }
    return GeneratorSequence(ValueFunction(seed, 2), nextFunction)
}
