package com.free.vpn.proxy.hotspot

/**
 * Pairs a Hook with an optional HookExtra, which may be null.
 */
class HookPair(
    val hook: Hook,
    val extra: HookExtra?
) {
}
