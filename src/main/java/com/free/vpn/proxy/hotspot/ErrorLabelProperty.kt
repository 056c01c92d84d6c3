/*
 * A property reference to SignUpState.errorLabel. get casts its receiver to SignUpState, so any
 * other receiver throws, and the shared INSTANCE names the owner class, the property and the JVM
 * getter signature.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class ErrorLabelProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpState).errorLabel
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorLabelProperty(
            SignUpState::class.java,
            "errorLabel",
            "getErrorLabel()Lcom/free/vpn/proxy/hotspot/utils/TextData;",
            0
        )
    }
}
