package com.free.vpn.proxy.hotspot

/** The account is banned from buying: the subscription screen shows the banned dialog. */
object BannedEvent : SubscriptionEvent
