/*
 * Holds a property reference to PaymentConfig.items so it can be passed around as a value.
 */
package com.free.vpn.proxy.hotspot

object PaymentConfigItemsReference {
    val ITEMS = PaymentConfig::items
}
