/*
 * Property reference to SubscriptionItemVM's productId whose get reads the value directly; a
 * receiver of any other type fails the cast.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class ProductIdProperty(c: Class<*>, s: String, s1: String, i: Int) :
    PropertyReference1Impl(c, s, s1, i) {
    companion object {
        @JvmField
        val productIdProperty = ProductIdProperty(
            SubscriptionItemVM::class.java,
            "productId",
            "getProductId()Ljava/lang/String;",
            0
        )
    }

    override fun get(obj: Any?): Any? {
        return (obj as SubscriptionItemVM).productId
    }
}
