/*
 * Exposes a property reference to the allowed payment methods of a PaymentConfig.
 */
package com.free.vpn.proxy.hotspot

val AllowedPaymentMethodsProperty2 = PaymentConfig::allowedPaymentMethods
