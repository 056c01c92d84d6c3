package com.free.vpn.proxy.hotspot

/**
 * An unbound property reference; it needs a PaymentConfig instance passed in to read listType.
 */
val listTypeProperty = PaymentConfig::listType
