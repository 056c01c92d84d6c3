package com.free.vpn.proxy.hotspot

/**
 * The payment library's pay-channel choice as the app is handed it (DefaultConnectionManager's
 * connectionConfig); PaymentChannelViewModel is the one implementation.
 */
interface ConnectionConfig
