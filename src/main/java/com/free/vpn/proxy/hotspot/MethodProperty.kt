package com.free.vpn.proxy.hotspot

/** Shared reference to the payment method property of a processing item. */
internal object MethodProperty {

    /**
     * Property reference, so callers can read method from any item.
     */
    val reference = ProcessingPayMethodItem::method
}
