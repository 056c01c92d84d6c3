/*
 * Wraps the notLoading call on a PaymentConfig as a one-argument function object, with one shared
 * instance whose name and signature strings describe a method returning a SubscriptionState.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [PaymentConfig.notLoading]. */
class NotLoadingStateFunction2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<PaymentConfig, Any?> {
    override fun invoke(config: PaymentConfig): Any? = config.notLoading()

    companion object {
        @JvmField
        val NOT_LOADING = NotLoadingStateFunction2(
            1, PaymentConfig::class.java, "notLoading",
            "notLoading()Lcom/free/vpn/proxy/hotspot/ui/billing/subscription/base/SubscriptionState;", 0
        )
    }
}
