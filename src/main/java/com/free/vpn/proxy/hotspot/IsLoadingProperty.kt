package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

public object IsLoadingProperty : PropertyReference1Impl(
    AuthState::class.java,
    "isLoading",
    "isLoading()Z",
    0
) {

    /**
     * Throws ClassCastException when the receiver is not an AuthState (the profile's state).
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as AuthState).isLoading
    }
}
