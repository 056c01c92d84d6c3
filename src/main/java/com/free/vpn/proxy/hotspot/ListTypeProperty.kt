package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.SbsListType

/**
 * An unbound property reference; it needs a PaymentConfig instance passed in to read listType.
 * Getter reference for PaymentConfig.listType, usable wherever a property function is expected.
 */
val listTypeProperty: kotlin.reflect.KProperty1<PaymentConfig, SbsListType> = PaymentConfig::listType
