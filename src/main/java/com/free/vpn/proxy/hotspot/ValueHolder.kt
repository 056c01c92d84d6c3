package com.free.vpn.proxy.hotspot

/** A screen's view state, as its StateViewModel holds it. */
interface ValueHolder
