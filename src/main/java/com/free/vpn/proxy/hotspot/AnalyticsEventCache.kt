package com.free.vpn.proxy.hotspot

/** The app's analytics event cache (DependencyFactory #17); it is created without the DAO. */
class AnalyticsEventCache : CacheRepository
