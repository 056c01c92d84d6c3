package com.free.vpn.proxy.hotspot

/**
 * Room DAO of the analytics database; the app obtains it but queries nothing through it.
 */
interface AnalyticsDao
