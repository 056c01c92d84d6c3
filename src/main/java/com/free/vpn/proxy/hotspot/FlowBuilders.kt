package com.free.vpn.proxy.hotspot

public open class FlowBuilders {
    public constructor()

    public constructor(i: Int)

    public companion object {
        @JvmStatic
        public fun createBlockScope(block: Function2<Any?, Any?, Any?>): Iterator<Any?> =
            // The block runs as a sequence builder whose scope is the returned iterator.
            iterator(block as suspend SequenceScope<Any?>.() -> Unit)

        @JvmStatic
        public fun wrapBlock(block: Function2<Any?, Any?, Any?>): IteratorSequence =
            IteratorSequence(block)
    }
}
