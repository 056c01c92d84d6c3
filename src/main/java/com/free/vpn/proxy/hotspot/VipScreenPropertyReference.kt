/*
 * Holds a reference to PaymentConfig's isVipScreen property, readable on any instance.
 */
package com.free.vpn.proxy.hotspot

val VipScreenPropertyReference = PaymentConfig::isVipScreen
