/*
 * Gives a reflective reference to PaymentConfig.loadingMessage. get casts its receiver and reads
 * the property, and the companion holds one shared instance built with the getter's JVM signature.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class LoadingMessageRef(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Any receiver that isn't a PaymentConfig, null included, throws on the cast.
     */
    override fun get(receiver: Any?) = (receiver as PaymentConfig).loadingMessage

    companion object {
        @JvmField
        val loadingMessageProperty: LoadingMessageRef =
            LoadingMessageRef(
                PaymentConfig::class.java,
                "loadingMessage",
                "getLoadingMessage()Lcom/free/vpn/proxy/hotspot/utils/TextData;",
                0
            )
    }
}
