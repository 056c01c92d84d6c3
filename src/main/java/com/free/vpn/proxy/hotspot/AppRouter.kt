package com.free.vpn.proxy.hotspot

/** The router that ProfileFragment and TrialActivatedFragment are injected with. */
typealias AppRouter = ActivityRouter
