package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.AdaptedFunctionReference

/** Adapted reference to the [Pair] constructor, used when observing the FAQ state. */
class FaqObserveStateFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    AdaptedFunctionReference(arity, owner, name, signature, flags),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * These casts throw ClassCastException unless the arguments are a TutorialStep and a List; the
     * third is the caller's continuation, which the constructor call doesn't suspend on.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        Pair(p1 as TutorialStep, p2 as List<*>)

    companion object {
        // @JvmField exposes this as a static field, so every caller shares one instance.
        @JvmField
        val INSTANCE = FaqObserveStateFunction(3, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4)
    }
}
