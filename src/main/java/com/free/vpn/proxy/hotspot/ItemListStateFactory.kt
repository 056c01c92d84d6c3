/*
 * Exposes the two-argument WebsitesState constructor as a zero-argument factory. invoke builds a
 * state with an empty list and false every time. The shared instance records the adapted
 * constructor signature (List, Boolean) for reflection.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.AdaptedFunctionReference

/** Reference to the [WebsitesState] constructor, called with an empty list and `false`. */
class ItemListStateFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, owner, name, signature, flags), () -> Any? {
    override fun invoke(): WebsitesState = WebsitesState(emptyList<Any>(), false)

    companion object {
        @JvmField
        val instance: ItemListStateFactory = ItemListStateFactory(
            0,
            WebsitesState::class.java,
            "<init>",
            "<init>(Ljava/util/List;Z)V",
            0,
        )
    }
}
