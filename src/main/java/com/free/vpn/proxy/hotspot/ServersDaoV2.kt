package com.free.vpn.proxy.hotspot

/**
 * Room DAO of the Servers table in the app database ([ServersDaoV2Impl]).
 */
interface ServersDaoV2 : ServerDataSource
