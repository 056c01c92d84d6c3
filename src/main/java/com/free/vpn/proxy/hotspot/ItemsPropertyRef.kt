/*
 * Reflection-style reference to ConnectionInfoState's items list. get throws ClassCastException
 * for any other receiver.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class ItemsPropertyRef(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ConnectionInfoState).items
    }

    companion object {
        val ITEMS_REF: ItemsPropertyRef = ItemsPropertyRef(
            ConnectionInfoState::class.java,
            "items",
            "getItems()Ljava/util/List;",
            0
        )
    }
}
