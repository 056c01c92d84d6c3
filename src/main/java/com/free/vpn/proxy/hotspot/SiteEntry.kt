/*
 * One site row with link, title, icon and funnel event, always reporting content type 1.
 */
package com.free.vpn.proxy.hotspot

data class SiteEntry(
    val url: String,
    val title: TextData,
    val icon: CountryIcon,
    val funnelEvent: String,
) : SiteItem {

    override val contentType: Int
        get() = 1

    override fun toString(): String =
        "Site(url=$url, title=$title, icon=$icon, funnelEvent=$funnelEvent)"
}
