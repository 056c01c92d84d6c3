package com.free.vpn.proxy.hotspot

/** Cache of analytics events that the tracker is given (DependencyFactory #15, #17). */
interface CacheRepository
