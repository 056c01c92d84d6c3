/*
 * Wraps a zero-argument function so that two wrappers are equal, and hash alike, when they hold
 * equal function delegates.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper2(val function: () -> Any?) : FunctionLike, FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean =
        other is FunctionLike && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
