/*
 * Property reference to SignUpState's errorLabel: get casts the receiver to SignUpState and reads
 * it, while the shared INSTANCE carries the owner class, name and JVM getter signature.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class ErrorLabelProperty3(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpState).errorLabel
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorLabelProperty3(
            SignUpState::class.java, "errorLabel",
            "getErrorLabel()Lcom/free/vpn/proxy/hotspot/utils/TextData;", 0
        )
    }
}
