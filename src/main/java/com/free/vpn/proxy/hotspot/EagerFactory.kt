package com.free.vpn.proxy.hotspot

/** The container's eager instances are singletons created when it starts. */
typealias EagerFactory = SingletonProvider
