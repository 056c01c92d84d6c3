/*
 * Function-reference object that exposes PaymentConfig.notLoading as a one-argument function;
 * invoke calls notLoading on the given config.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

internal object NotLoadingStateFunction : FunctionReferenceImpl(
    1,
    PaymentConfig::class.java,
    "notLoading",
    "notLoading()Lcom/free/vpn/proxy/hotspot/ui/billing/subscription/base/SubscriptionState;",
    0,
), Function1<PaymentConfig, Any?> {
    override fun invoke(p0: PaymentConfig): Any? {
        return p0.notLoading()
    }
}
