package com.free.vpn.proxy.hotspot

public open class FlowBuilders {
    public constructor()

    public constructor(i: Int)

    public companion object {
        @JvmStatic
        public fun createBlockScope(block: Function2<Any?, Any?, Any?>): SequenceIteratorBuilder {
            val iterator = SequenceIteratorBuilder(0)
            // The same iterator is passed as both block arguments. The resulting step is stored in
            // nextStep.
            iterator.nextStep = CoroutineStarter.createUnintercepted(block, iterator, iterator)
            return iterator
        }

        @JvmStatic
        public fun wrapBlock(block: Function2<Any?, Any?, Any?>): IteratorSequence =
            IteratorSequence(block)
    }
}
