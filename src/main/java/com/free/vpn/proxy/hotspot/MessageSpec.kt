package com.free.vpn.proxy.hotspot

/** A message the QR payment screen shows: [MessageResError] (an error text) or [ResourceMessage]. */
interface MessageSpec
