/*
 * Wraps a no-argument function as a NoArgCallback, so two wrappers holding equal functions compare
 * equal and hash alike.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionAdapter

class Function0Adapter(val function: Function0<*>) : NoArgCallback, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        if (other is NoArgCallback && other is FunctionAdapter)
            function == other.getFunctionDelegate()
        else false

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
