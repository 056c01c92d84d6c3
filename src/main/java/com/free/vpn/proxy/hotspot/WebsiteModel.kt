/*
 * Website entry with a required URL and an optional icon URL and title.
 */
package com.free.vpn.proxy.hotspot

data class WebsiteModel(
    override val url: String,
    val iconUrl: String?,
    val title: String?,
) : WebsiteItem
