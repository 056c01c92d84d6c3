package com.free.vpn.proxy.hotspot

/** A stored site of the websites list (WebsiteModel); tapping its row opens [url]. */
interface WebsiteItem {
    val url: String
}
