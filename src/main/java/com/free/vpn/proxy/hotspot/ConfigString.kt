/*
 * A RemoteSpec that wraps one string and compares by that value.
 */
package com.free.vpn.proxy.hotspot

data class ConfigString(
    val value: String
) : RemoteSpec
