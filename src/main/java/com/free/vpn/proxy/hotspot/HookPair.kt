package com.free.vpn.proxy.hotspot

import io.ktor.client.plugins.api.ClientHook

/**
 * Pairs a client hook with its optional handler, which may be null.
 */
class HookPair(
    val hook: ClientHook<*>,
    val extra: Any?
) {
}
