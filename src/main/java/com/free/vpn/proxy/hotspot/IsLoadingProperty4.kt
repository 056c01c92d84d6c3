package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

internal class IsLoadingProperty4(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The receiver must be a SignUpState, or a ClassCastException is thrown.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as SignUpState).isLoading
    }

    companion object {
        /**
         * The single shared reference used for this property.
         */
        @JvmField
        val INSTANCE = IsLoadingProperty4(SignUpState::class.java, "isLoading", "isLoading()Z", 0)
    }
}
