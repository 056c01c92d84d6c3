/*
 * Holds a property reference to ProcessingPayMethodItem.method as one shared getter object.
 */
package com.free.vpn.proxy.hotspot

object PayMethodProperty {
    val instance = ProcessingPayMethodItem::method
}
