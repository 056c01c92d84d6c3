package com.free.vpn.proxy.hotspot

/** A companion instance under its number among the merged companions (23: `Uuid`'s); no file reads more. */
class IndexedCompanion(@JvmField val index: Int)
