/*
 * Holds a reflective reference to PaymentConfig's personalServerSubscriptionItems property, so
 * that list can be read from any PaymentConfig through this one object.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.KProperty1

object PersonalServerSubscriptionProperty {
    val instance: KProperty1<PaymentConfig, List<*>> = PaymentConfig::personalServerSubscriptionItems
}
