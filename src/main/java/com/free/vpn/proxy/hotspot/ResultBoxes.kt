package com.free.vpn.proxy.hotspot

object ResultBoxes {
    /** A provider written outside the graph, seen as a DependencyProvider. */
    @JvmStatic
    fun asProvider(provider: Provider3): DependencyProvider = DependencyProvider { provider.get() }
}
