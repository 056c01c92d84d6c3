package com.free.vpn.proxy.hotspot

/** The paywall screen's state: the subscription view model's PaymentConfig. */
typealias SbsViewState = PaymentConfig
