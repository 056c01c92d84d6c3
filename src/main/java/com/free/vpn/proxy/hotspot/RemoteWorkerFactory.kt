package com.free.vpn.proxy.hotspot

/**
 * The worker factory bound to DependencyFactory #51. The first commit names no worker for it, so
 * it builds none and PandaApp's worker map leaves it out.
 */
class RemoteWorkerFactory(val factory: DependencyFactory)
