/*
 * Provides a property reference named "name" on ServerListItem; reading it through get yields the
 * item's countryName.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class NameProperty(
    owner: Class<*>,
    name: String,
    getterMethodSignature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, getterMethodSignature, flags) {
    override fun get(receiver: Any?): Any? {
        // A receiver that is not a ServerListItem, or is null, fails the cast and throws.
        return (receiver as ServerListItem).countryName
    }

    companion object {
        @JvmField
        val NAME = NameProperty(
            owner = ServerListItem::class.java,
            name = "name",
            getterMethodSignature = "getName()Ljava/lang/String;",
            0,
        )
    }
}
