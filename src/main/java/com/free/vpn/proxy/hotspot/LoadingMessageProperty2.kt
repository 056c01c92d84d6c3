/*
 * Property reference that reads loadingMessage from a receiver, which must be a PaymentConfig or
 * the cast throws.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object LoadingMessageProperty2 : PropertyReference1Impl(
    PaymentConfig::class.java,
    "loadingMessage",
    "getLoadingMessage()Lcom/free/vpn/proxy/hotspot/utils/TextData;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as PaymentConfig).loadingMessage
}
