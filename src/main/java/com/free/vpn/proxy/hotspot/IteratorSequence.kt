package com.free.vpn.proxy.hotspot

import java.io.BufferedReader

// kind selects how source is exposed as an iterator
class IteratorSequence(
    val source: Any,
    val kind: Int,
) : Sequence<Any?> {
    /**
     * A reader gets kind 3, so iterating reads its lines.
     */
    constructor(reader: BufferedReader) : this(reader, 3)
    constructor(lambda: Function2<*, *, *>) : this(lambda, 4)

    private fun asIterator(): Iterator<Any?> = source as Iterator<Any?>

    /**
     * Kinds 2 and 5 return the same source iterator on every call, so a second pass continues
     * where the previous one stopped.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> (source as Array<Any?>).iterator()
        1 -> (source as Iterable<Any?>).iterator()
        2 -> asIterator()
        3 -> (source as BufferedReader).lineSequence().iterator()
        4 -> FlowBuilders.createBlockScope(source as Function2<Any?, Any?, Unit>)
        5 -> source as Iterator<Any?>
        else -> LineIterator(source as CharSequence)
    }
}
