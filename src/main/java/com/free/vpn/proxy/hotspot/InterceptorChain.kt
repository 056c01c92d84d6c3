/*
 * Runs a list of suspend interceptors over one shared subject. A single index tracks which
 * interceptor runs next, and -1 marks the chain as finished. proceedWith and restartWith replace
 * the subject, and restartWith also rewinds to the first interceptor. Interceptors receive the
 * chain itself, so they can call proceed again and move the shared index on.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext

class InterceptorChain(
    context: Any,
    private val interceptors: List<suspend (InterceptorChain, Any) -> Any?>,
    private var subject: Any,
    override val coroutineContext: CoroutineContext
) : InterceptorBase(context) {

    /**
     * Goes from 0 up to interceptors.size, then is set to -1.
     */
    private var index = 0

    override suspend fun proceed(): Any = analyze()

    override suspend fun proceedWith(value: Any): Any {
        subject = value
        return proceed()
    }

    override fun getSubject(): Any = subject

    override suspend fun restartWith(value: Any): Any {
        index = 0
        subject = value
        return proceed()
    }

    private suspend fun analyze(): Any {
        return when {
            // Once finished, further proceed calls return the subject without running anything.
            index < 0 -> subject
            index >= interceptors.size -> {
                index = -1
                subject
            }

            else -> {
                invokeNext()
            }
        }
    }

    // Runs the remaining interceptors in order; their results are ignored and the current subject is returned.
    suspend fun invokeNext(): Any {
        while (true) {
            // An interceptor that called proceed itself may already have finished the chain.
            if (index == -1) return subject

            if (index < interceptors.size) {
                // The index is advanced before the call, so a nested proceed continues with the
                // following interceptor.
                val iFlow = interceptors[index++]
                iFlow.invoke(this, subject)
            } else {
                index = -1
                return subject
            }
        }
    }

}
