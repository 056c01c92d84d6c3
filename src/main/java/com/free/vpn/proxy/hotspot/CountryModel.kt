/*
 * Holds one country entry: its mcc, flag image URL and display name.
 */
package com.free.vpn.proxy.hotspot

data class CountryModel(
    val mcc: String,
    val flagUrl: String,
    val name: String
)
