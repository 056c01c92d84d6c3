package com.free.vpn.proxy.hotspot

/**
 * The base of the growable builders that the primitive array serializers fill: [size] elements are
 * held, [ensureCapacity] grows the storage (by default for one more element), [snapshot] gives the
 * finished array.
 */
abstract class BuilderChecks {
    abstract fun size(): Int

    abstract fun ensureCapacity(requiredCapacity: Int = size() + 1)

    abstract fun snapshot(): Any
}
