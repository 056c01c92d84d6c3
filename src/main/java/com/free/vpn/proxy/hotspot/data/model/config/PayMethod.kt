package com.free.vpn.proxy.hotspot.data.model.config

/** The pay method as the payment-result registry names it: the one the subscription screens offer. */
typealias PayMethod = com.free.vpn.proxy.hotspot.PayMethod2
