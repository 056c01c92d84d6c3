package com.free.vpn.proxy.hotspot

import io.reactivex.functions.Function

/** Hands an Rx operator's value to a Kotlin function; [kind] names the operator's call site. */
class RxFunctionAdapter<T : Any, R : Any>(
    private val function: (T) -> R,
    private val kind: Int,
) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}
