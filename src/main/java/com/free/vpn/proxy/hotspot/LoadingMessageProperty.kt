/*
 * Holds a property reference to PaymentConfig.loadingMessage as one shared getter object.
 */
package com.free.vpn.proxy.hotspot

object LoadingMessageProperty {
    val instance = PaymentConfig::loadingMessage
}
