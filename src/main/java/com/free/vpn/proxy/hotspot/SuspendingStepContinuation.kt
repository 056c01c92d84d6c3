/*
 * Continuation for a suspending read step. On resume it stores the result, sets the sign bit of
 * label, and calls suspendRead again, passing itself.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class SuspendingStepContinuation(continuation: Continuation<Any?>?) :
    SuspendContinuation(continuation) {
        var result: Any? = null
        var label = 0
        override fun invokeSuspend(`$result`: Any?): Any? {
            result = `$result`
            label = label or Int.MIN_VALUE
            return CoroutineHelpers.suspendRead(null, 0L, null, this@SuspendingStepContinuation)
        }

        var flag: Ref.BooleanRef? = null
    }
