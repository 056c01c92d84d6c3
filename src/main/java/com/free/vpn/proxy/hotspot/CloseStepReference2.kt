/*
 * Wraps MainState's closeStep as a one-argument function value. invoke casts its argument to
 * MainState and returns what closeStep returns. The shared instance carries the owner class, name
 * and JVM signature for reflection.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [MainState]'s `closeStep`. */
class CloseStepReference2(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A non-MainState argument fails here with a ClassCastException.
        val state = p1 as MainState
        return state.closeStep()
    }

    companion object {
        @JvmField
        val instance: CloseStepReference2 = CloseStepReference2(
            1,
            MainState::class.java,
            "closeStep",
            "closeStep()Lcom/free/vpn/proxy/hotspot/ui/main/MainState;",
            0,
        )
    }
}
