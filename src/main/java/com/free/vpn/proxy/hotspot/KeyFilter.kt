package com.free.vpn.proxy.hotspot

/** A predicate on attribution keys; kind selects the rule. */
class KeyFilter(private val kind: Int) : (Any?) -> Boolean {
    // Kind 23: a link's own keys; the link service's flags ("+is_first_session" and the like)
    // are not attribution data.
    override fun invoke(key: Any?): Boolean = key is String && !key.startsWith("+")
}
