package com.free.vpn.proxy.hotspot

/** [item] together with the [listener] that received it. */
class SourceItemWrapper(@JvmField val listener: ClxInteropListener, @JvmField val item: SourceItem)
