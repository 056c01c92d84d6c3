/*
 * Wraps a reference to SignUpState.passwordError as a reusable property object, with one shared
 * instance.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class SignupPasswordErrorProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver of any other type fails with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as SignUpState).passwordError

    companion object {
        @JvmField
        val instance = SignupPasswordErrorProperty(
            SignUpState::class.java,
            "passwordError",
            "getPasswordError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;",
            0,
        )
    }
}
