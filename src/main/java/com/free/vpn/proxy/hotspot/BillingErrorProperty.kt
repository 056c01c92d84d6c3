/*
 * Provides a reflective property reference for PaymentConfig's billingError whose get never reads
 * the receiver.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class BillingErrorProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        // The billing error flag is always reported as false
        receiver as PaymentConfig
        return false
    }

    companion object {
        @JvmField
        val BILLING_ERROR = BillingErrorProperty(PaymentConfig::class.java, "billingError", "getBillingError()Z", 0)
    }
}
