/*
 * Reflection-style reference to FragmentViewState's showPersonalServersPromo flag, where the
 * descriptor's trailing Z marks a boolean getter. get throws ClassCastException for any other
 * receiver.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class ShowPersonalServersPromoRef(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as FragmentViewState).showPersonalServersPromo
    }

    companion object {
        val SHOW_PROMO_REF: ShowPersonalServersPromoRef = ShowPersonalServersPromoRef(
            FragmentViewState::class.java,
            "showPersonalServersPromo",
            "getShowPersonalServersPromo()Z",
            0
        )
    }
}
