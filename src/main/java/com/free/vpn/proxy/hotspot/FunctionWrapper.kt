/*
 * Lets a one-argument function act as an ArgumentCallback, and exposes it through FunctionAdapter
 * so that comparisons look through the wrapper.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [ArgumentCallback]; equality follows the wrapped function. */
internal class FunctionWrapper(
    private val function: Function1<*, *>,
) : ArgumentCallback, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // A match needs both interfaces, so a bare function gives false.
        if (other is ArgumentCallback && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashing the same function keeps this consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
