package com.free.vpn.proxy.hotspot

/** An entry of the websites dialog's list; contentType is its view type there. */
interface SiteItem {
    val contentType: Int
}
