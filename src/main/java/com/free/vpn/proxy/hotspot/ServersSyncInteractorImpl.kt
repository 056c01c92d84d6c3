package com.free.vpn.proxy.hotspot

/** The servers sync as DependencyFactory #42 builds it. */
typealias ServersSyncInteractorImpl = AppRepository
