package com.free.vpn.proxy.hotspot.data.remote.intrcept

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor offered for the config client (DependencyFactory #4), which the client adds. No
 * caller says which headers it would add, so it passes each request on unchanged.
 */
class ConfigIpHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
