package com.free.vpn.proxy.hotspot

/** Outcome of a payment-library API call: [ApiSuccess] with its value, or [Failure] with its error. */
interface ApiResult

class ApiSuccess<T>(val value: T) : ApiResult {
    override fun toString(): String = "Success(value=$value)"
}
