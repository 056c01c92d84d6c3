/*
 * Passes the DefaultInstance constructor as a zero-argument function. The shared REF builds a
 * fresh instance on every invoke.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

/** Callable reference to the no-argument constructor of [DefaultInstance]. */
class NewInstanceRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        return DefaultInstance()
    }

    companion object {
        val REF: NewInstanceRef = NewInstanceRef(0, DefaultInstance::class.java, "<init>", "<init>()V", 0)
    }
}
