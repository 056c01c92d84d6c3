package com.free.vpn.proxy.hotspot

/** Kind 2: gives back the value it holds (the seed of a generated sequence). */
class ValueFunction(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value
}
