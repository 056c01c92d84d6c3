package com.free.vpn.proxy.hotspot

/**
 * Base of the mutable set views ([MapEntrySet]): the standard library's AbstractMutableSet. The
 * Int its subclasses pass is not used.
 */
abstract class BaseMutableSet<E>(@Suppress("UNUSED_PARAMETER") ignored: Int) : AbstractMutableSet<E>()
