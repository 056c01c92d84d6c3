package com.free.vpn.proxy.hotspot

/**
 * Room DAO of the payment library's keyValuePairs table ([SettingsDaoImpl]).
 */
interface VpnProfileSource
