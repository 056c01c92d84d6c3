/*
 * Property reference that reads PaymentConfig.allowedPaymentMethods; the shared INSTANCE carries
 * the owner class, the property name and the JVM getter signature.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class AllowedPaymentMethodsProperty3(receiver: Class<*>?, name: String?, signature: String?, flags: Int) :
    PropertyReference1Impl(receiver, name, signature, flags) {
    override fun get(`receiver`: Any?): Any? {
        // The cast throws ClassCastException for any receiver that is not a PaymentConfig,
        // including null.
        return (`receiver` as PaymentConfig).allowedPaymentMethods
    }

    companion object {
        @JvmField
        val INSTANCE: AllowedPaymentMethodsProperty3 = AllowedPaymentMethodsProperty3(
            PaymentConfig::class.java,
            "allowedPaymentMethods",
            "getAllowedPaymentMethods()Ljava/util/List;",
            0
        )
    }
}
