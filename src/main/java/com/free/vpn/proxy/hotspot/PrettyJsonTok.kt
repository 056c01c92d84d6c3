package com.free.vpn.proxy.hotspot

/** A token of a pretty-printed line; ConfigTransform kind 0 joins a line's token texts. */
data class PrettyJsonTok(val text: String)
