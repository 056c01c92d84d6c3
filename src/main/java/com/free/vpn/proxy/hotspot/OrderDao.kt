package com.free.vpn.proxy.hotspot

/**
 * Room DAO of the payment library's orders table ([OrderUpsertDao]).
 */
interface OrderDao
