/*
 * A function object that reads a SignUpState's emailError, which may be null.
 */
package com.free.vpn.proxy.hotspot

object EmailErrorProperty : (SignUpState) -> SignupError? {
        override fun invoke(state: SignUpState): SignupError? = state.emailError
    }
