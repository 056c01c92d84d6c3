/*
 * Function reference of arity 1 that treats its argument as a PaymentConfig and returns its
 * notLoading() state, declared in the signature as a SubscriptionState.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

class NotLoadingStateReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        // A non-PaymentConfig argument fails here with a ClassCastException.
        val config = p0 as PaymentConfig
        return config.notLoading()
    }

    companion object {
        /**
         * Callers use this one shared instance rather than building new references.
         */
        @JvmField
        val INSTANCE = NotLoadingStateReference(
            1,
            PaymentConfig::class.java,
            "notLoading",
            "notLoading()Lcom/free/vpn/proxy/hotspot/ui/billing/subscription/base/SubscriptionState;",
            0
        )
    }
}
