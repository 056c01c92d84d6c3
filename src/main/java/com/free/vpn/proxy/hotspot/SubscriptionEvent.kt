package com.free.vpn.proxy.hotspot

/** One-off events of the subscription screens (SubscriptionVM); a failure comes as ErrorEvent. */
interface SubscriptionEvent
