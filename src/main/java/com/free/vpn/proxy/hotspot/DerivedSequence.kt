package com.free.vpn.proxy.hotspot

// kind 0 produces values from an initial value and a step function; kind 1 yields the source sorted by a comparator
class DerivedSequence : Sequence<Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(getInitialValue: Function0<Any?>, getNextValue: Function1<Any?, Any?>) {
        kind = 0
        first = getInitialValue
        second = getNextValue
    }

    /**
     * Kind 0 iterates lazily. Kind 1 drains the whole source on every iterator() call, so an
     * endless source never returns.
     */
    override fun iterator() : Iterator<Any?> {
        return when (kind) {
            0 -> SequenceIterator(this)
            else -> {
                val list = ArrayList<Any?>()
                for (item in first as Sequence<Any?>) {
                    list.add(item)
                }
                // Sorting a fresh copy leaves the source sequence untouched.
                list.sortWith(second as Comparator<Any?>)
                list.iterator()
            }
        }
    }

    constructor(source: Sequence<Any?>, comparator: Comparator<Any?>) {
        kind = 1
        first = source
        second = comparator
    }
}
