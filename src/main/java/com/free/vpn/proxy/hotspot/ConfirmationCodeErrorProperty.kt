/*
 * Property reference whose get reads confirmationCodeError from a SignUpState and returns that
 * SignupError; a receiver of another type fails the cast.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object ConfirmationCodeErrorProperty : PropertyReference1Impl(
    SignUpState::class.java,
    "confirmationCodeError",
    "getConfirmationCodeError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpState).confirmationCodeError
    }
}
