package com.free.vpn.proxy.hotspot.data.remote.api.analytics

/**
 * Retrofit API of the analytics intake (DependencyFactory #23). Its caller
 * AnalyticsRemoteRepositoryImpl is missing, so no call is known yet.
 */
interface AnalyticsApi
