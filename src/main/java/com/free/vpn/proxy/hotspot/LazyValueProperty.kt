/*
 * Provides a reflective property reference whose get reads a Lazy receiver's value, with one
 * shared instance bound to the getValue getter.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to [kotlin.Lazy.value].
 */
class LazyValueProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Reading value runs the Lazy's initializer on first access, and a receiver that is not a Lazy
     * throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as kotlin.Lazy<*>).value

    companion object {
        @JvmField
        val instance: LazyValueProperty =
            LazyValueProperty(kotlin.Lazy::class.java, "value", "getValue()Ljava/lang/Object;", 0)
    }
}
