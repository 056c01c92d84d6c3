package com.free.vpn.proxy.hotspot

/**
 * kind picks how source is cast. A mismatched source fails only when iterator() is called, not at
 * construction.
 */
class ArrayIterable(val source: Any, val kind: Int) : Iterable<Any?> {
    /**
     * A SwitchInvoker source always uses kind 5.
     */
    constructor(iteratorFactory: SwitchInvoker) : this(iteratorFactory, 5)

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> (source as Array<Any?>).iterator()
        1 -> (source as IntArray).iterator()
        2 -> (source as LongArray).iterator()
        3 -> (source as FloatArray).iterator()
        4 -> (source as DoubleArray).iterator()
        5 -> TcpDiscoveredServer((((source as SwitchInvoker)).result as Array<Any?>).iterator())
        6 -> TabletModelPropertyContainer(source as MatchSequence)
        else -> SerialDescriptorIterator(source as EnumSerialDescriptorBuilder)
    }
}
