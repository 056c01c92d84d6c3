package com.free.vpn.proxy.hotspot

/** Builds the object graph's providers. */
object ComposeHelper {
    /** The provider of binding id in the app-wide group: built once, on the first get. */
    @JvmStatic
    fun create(container: AppServiceContainer, id: Int): DependencyProvider =
        ScopedProvider.wrap(DependencyFactory(container, id, 0))
}
