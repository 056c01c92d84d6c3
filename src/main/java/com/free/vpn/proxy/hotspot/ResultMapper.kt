package com.free.vpn.proxy.hotspot

/** A function of one value for an Rx operator; kind selects the mapping. */
class ResultMapper(private val kind: Int) : (Any) -> Any {
    // Kind 27: the order check's result, as the check's state.
    override fun invoke(value: Any): Any = value as MainVmState
}
