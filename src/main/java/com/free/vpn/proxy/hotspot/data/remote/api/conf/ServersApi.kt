package com.free.vpn.proxy.hotspot.data.remote.api.conf

/**
 * Retrofit API of the servers list (DependencyFactory #44, through ServersCryptInterceptor).
 * Its caller ServersRepository is missing, so no call is known yet.
 */
interface ServersApi
