/*
 * Property reference to SignUpState's isLoading: get casts the receiver to SignUpState and reads
 * the flag, and INSTANCE holds the owner, name and getter signature.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class IsLoadingProperty5(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpState).isLoading
    }

    companion object {
        @JvmField
        val INSTANCE = IsLoadingProperty5(SignUpState::class.java, "isLoading", "isLoading()Z", 0)
    }
}
