/*
 * Function-reference object for SignUpState.clearErrors: invoke casts its argument to SignUpState
 * and returns the result of clearErrors().
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

object ClearErrorsReference2 : FunctionReferenceImpl(1, SignUpState::class.java, "clearErrors", "clearErrors()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignUpState;", 0), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val state = value as SignUpState
        return state.clearErrors()
    }
}
