/*
 * Function object that passes a SignUpState and the two captured refs to a BaseSignUpVM
 * transition: kind 0 goes to start, 1 to progress, and any other value to result.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import kotlin.jvm.internal.Ref

class SignUpCallback(
    private val emailRef: Ref.ObjectRef<*>,
    private val codeRef: Ref.ObjectRef<*>,
    private val kind: Int,
) : (SignUpState) -> Any? {
    override fun invoke(state: SignUpState) = when (kind) {
        0 -> BaseSignUpVM.toStartState(emailRef, codeRef, state)
        1 -> BaseSignUpVM.toProgressState(emailRef, codeRef, state)
        else -> BaseSignUpVM.toResultState(emailRef, codeRef, state)
    }
}
