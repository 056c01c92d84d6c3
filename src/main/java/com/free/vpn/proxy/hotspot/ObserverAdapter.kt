/*
 * Adapts a one-argument function into a lifecycle Observer, with kind recording which constructor
 * built it so that calls can cast the stored function back to its type. onChanged passes each
 * value to that function. Equality and hashing go by the function alone, so adapters of the same
 * function are equal whatever their kind, as is any other FunctionAdapter observer with an equal
 * delegate.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter : Observer<Any?>, FunctionAdapter {

    /**
     * 0 for a plain Function1, 1 and 2 for DispatchLambda (2 chosen by the extra Byte argument),
     * and 3 for WakeLockReleaser.
     */
    val kind: Int
    val function: Function1<*, *>

    constructor(function: Function1<*, *>) {
        this.kind = 0
        this.function = function
    }

    constructor(function: DispatchLambda) {
        this.kind = 1
        this.function = function
    }

    /**
     * The Byte only selects this constructor and is not stored.
     */
    constructor(function: DispatchLambda, @Suppress("UNUSED_PARAMETER") b: Byte) {
        this.kind = 2
        this.function = function
    }

    constructor(function: WakeLockReleaser) {
        this.kind = 3
        this.function = function
    }

    // Равенство и хэш — по делегату функции.
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
        1 -> if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
        2 -> if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
        else -> if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
    }

    /**
     * Every kind returns the same stored object; the casts match the type its constructor
     * accepted.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> function
        1 -> function as DispatchLambda
        2 -> function as DispatchLambda
        else -> function as WakeLockReleaser
    }

    override fun hashCode(): Int = when (kind) {
        0 -> function.hashCode()
        1 -> function.hashCode()
        2 -> function.hashCode()
        else -> function.hashCode()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 1 and 2 behave the same here and differ only in the value of kind.
        when (kind) {
            0 -> (function as Function1<Any?, Any?>)(value)
            1 -> (function as DispatchLambda)(value)
            2 -> (function as DispatchLambda)(value)
            else -> (function as WakeLockReleaser)(value)
        }
    }
}
