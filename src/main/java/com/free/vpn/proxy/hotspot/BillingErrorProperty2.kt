/*
 * Property reference whose get reads billingError from a PaymentConfig; any other receiver fails
 * the cast.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object BillingErrorProperty2 : PropertyReference1Impl(
    (PaymentConfig::class.java),
    ("billingError"),
    ("getBillingError()Z")
    , 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PaymentConfig).billingError
    }
}
