package com.free.vpn.proxy.hotspot

import io.reactivex.Single

/** A function of one value with two captured values; kind selects the body. */
class ConnectionAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any) -> Any {
    // Kind 14: the checked state of the order (first) that ActivityHost (second) asked for,
    // handed on as the Single that requestOrderStatus returns.
    override fun invoke(value: Any): Any = Single.just(value as MainVmState)
}
