/*
 * A singleton function reference to PaymentConfig.notLoading. It lets that method be passed
 * wherever a one-argument function taking a PaymentConfig is expected, and invoke simply forwards
 * the call.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

object SubscriptionNotLoadingRef : FunctionReferenceImpl(
    1,
    PaymentConfig::class.java,
    "notLoading",
    "notLoading()Lcom/free/vpn/proxy/hotspot/ui/billing/subscription/base/SubscriptionState;",
    0
),
    Function1<PaymentConfig, Any?> {
    override fun invoke(config: PaymentConfig): Any? {
        return config.notLoading()
    }
}
