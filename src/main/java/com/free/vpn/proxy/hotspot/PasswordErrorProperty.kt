/*
 * Reflective property reference for SignUpState.passwordError whose get casts the receiver, so any
 * other receiver type throws ClassCastException; PASSWORD_ERROR is the shared instance.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class PasswordErrorProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as SignUpState).passwordError

    companion object {
        @JvmField
        val PASSWORD_ERROR = PasswordErrorProperty(
            SignUpState::class.java,
            "passwordError",
            "getPasswordError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;",
            0
        )
    }
}
