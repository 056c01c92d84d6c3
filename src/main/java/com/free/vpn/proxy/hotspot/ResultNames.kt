@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

/** `Result.box-impl`, which Java cannot name: a Result's inner value (a value or a failure) as a Result. */
fun boxResult(value: Any?): Any = Result<Any?>(value)
