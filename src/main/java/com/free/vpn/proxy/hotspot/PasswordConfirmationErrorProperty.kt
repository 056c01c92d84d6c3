/*
 * A property reference to SignUpState.passwordConfirmationError. get casts the receiver to
 * SignUpState and reads that property, so a receiver of any other type fails the cast. INSTANCE is
 * the shared reference.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class PasswordConfirmationErrorProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as SignUpState).passwordConfirmationError

    companion object {
        @JvmField
        val INSTANCE = PasswordConfirmationErrorProperty(
            SignUpState::class.java,
            "passwordConfirmationError",
            "getPasswordConfirmationError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;",
            0,
        )
    }
}
