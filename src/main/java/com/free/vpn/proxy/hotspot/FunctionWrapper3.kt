/*
 * Presents a Function1 as a ChangeObserver; equality and hash both follow the wrapped function, so
 * two wrappers around one function count as the same observer.
 */
package com.free.vpn.proxy.hotspot

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper3(val function: Function1<*, *>) : ChangeObserver, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is ChangeObserver && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
