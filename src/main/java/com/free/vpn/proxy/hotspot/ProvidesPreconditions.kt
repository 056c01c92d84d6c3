package com.free.vpn.proxy.hotspot

/** Checks on what a provider in DependencyFactory built. */
object ProvidesPreconditions {
    @JvmStatic
    fun <T> checkNotNullFromProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
