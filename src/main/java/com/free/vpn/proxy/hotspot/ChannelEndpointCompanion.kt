package com.free.vpn.proxy.hotspot

/** The companion that ChannelEndpoint exposes as its shared singleton. */
object ChannelEndpointCompanion
