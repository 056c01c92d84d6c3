package com.free.vpn.proxy.hotspot

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class StackFrameContinuation(private val stack: sr3):
    Continuation<Any?>, CoroutineStackFrame {

    /**
     * Int.MIN_VALUE means no walk is in progress, so the next callerFrame read starts from
     * stack.f.
     */
    private var index = Int.MIN_VALUE

    override val callerFrame: CoroutineStackFrame?
        get() {
            var caller: Continuation<*>? = tm3.a
            if (index == Int.MIN_VALUE) {
                index = stack.f
            }
            val current = index
            // A negative index ends the walk. It returns null and resets, so the next walk starts
            // over from the top.
            if (current < 0) {
                index = Int.MIN_VALUE
                caller = null
            } else {
                try {
                    // walk down the stored continuations one step per call
                    val next = stack.e[current]
                    if (next != null) {
                        index = current - 1
                        caller = next
                    }
                } catch (t: Throwable) {
                    // keep the fallback frame when the slot cannot be read
                }
            }

            return caller as? CoroutineStackFrame
        }

    /**
     * Returns the context of the topmost stored continuation other than this one, searching down
     * from stack.f. Throws if every slot is empty or this one.
     */
    override val context: CoroutineContext
        get() {
            val continuations = stack.e
            var i = stack.f
            val top = continuations[i]
            if (top !== this && top != null) {
                return top.context
            }
            i--
            while (i >= 0) {
                val candidate = continuations[i--]
                if (candidate !== this && candidate != null) {
                    return candidate.context
                }
            }

            throw IllegalStateException("Not started")
        }

    override fun getStackTraceElement(): StackTraceElement? {
        return null
    }

    /**
     * A failure is forwarded as a failed Result. On success the value is dropped and
     * stack.e(false) is called.
     */
    override fun resumeWith(result: Result<Any?>) {
        if(result.isFailure) {
            val exception = result.exceptionOrNull()!!
            stack.f(kotlin.Result.failure<Any?>(exception))
        }else {
            stack.e(false)
        }
    }
}
