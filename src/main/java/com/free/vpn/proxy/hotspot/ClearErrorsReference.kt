/*
 * Wraps SignUpState.clearErrors in a shared one-argument function reference object, so it can be
 * passed wherever an (Any?) -> Any? is expected.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClearErrorsReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The argument is cast to SignUpState, so passing any other type throws ClassCastException.
     */
    public operator override fun invoke(p0: Any?): Any? = (p0 as SignUpState).clearErrors()

    companion object {
        @JvmField
        val INSTANCE: ClearErrorsReference = ClearErrorsReference(
            1,
            SignUpState::class.java,
            "clearErrors",
            "clearErrors()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignUpState;",
            0,
        )
    }
}
