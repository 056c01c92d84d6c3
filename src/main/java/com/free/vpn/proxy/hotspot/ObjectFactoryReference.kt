package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

// Constructor reference that creates a new PlaceholderMarker2 on each call.
class ObjectFactoryReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        return PlaceholderMarker2()
    }

    companion object {
        /**
         * One shared instance; arity 0 and the no-arg constructor signature describe the
         * referenced constructor.
         */
        @JvmField
        val instance = ObjectFactoryReference(0, PlaceholderMarker2::class.java, "<init>", "<init>()V", 0)
    }
}
