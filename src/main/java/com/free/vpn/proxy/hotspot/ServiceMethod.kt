package com.free.vpn.proxy.hotspot

import okhttp3.Call
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * A service interface method as the adapters see it: the request factory, the call factory and the
 * response converter it was built with; each adapter turns a call into the method's result.
 */
abstract class ServiceMethod(
    val requestFactory: RequestFactory,
    val callFactory: Call.Factory,
    val converter: Converter<ResponseBody, *>
) {
    abstract fun adapt(call: retrofit2.Call<*>, args: Array<Any?>): Any?
}
