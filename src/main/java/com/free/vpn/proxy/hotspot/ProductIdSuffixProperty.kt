package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to productIdSuffix on PersonalServersSubscriptionItemVM; the signature is its
 * JVM getter descriptor.
 */
class ProductIdSuffixProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(
    owner,
    name,
    signature,
    flags
) {

    companion object {
        @JvmField
        val INSTANCE = ProductIdSuffixProperty(
            PersonalServersSubscriptionItemVM::class.java,
            "productIdSuffix",
            "getProductIdSuffix()Ljava/lang/String;",
            0
        )
    }

    /**
     * The receiver must be a PersonalServersSubscriptionItemVM; anything else throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as PersonalServersSubscriptionItemVM).productIdSuffix
}
