/*
 * Adapts a four-argument function reference onto an AccountRepository2 receiver: invoke casts its
 * arguments, passes the Account and two nullable Subscription values to actualVipStatus and
 * returns that result, while the fourth argument, cast to a nullable Continuation, is not passed
 * on.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.AdaptedFunctionReference

class AccountSubscriptionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // Wrong argument types throw ClassCastException before the repository is called.
        val p1 = p1 as Account
        val p2 = p2 as Subscription?
        val p3 = p3 as Subscription?
        val p4 = p4 as Continuation<*>?
        // Fails early when the bound receiver is missing
        (receiver as AccountRepository2).javaClass
        return (receiver as AccountRepository2).actualVipStatus(p1, p2, p3)
    }
}
