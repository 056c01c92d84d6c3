package com.free.vpn.proxy.hotspot

/** The websites list's "add a site" tile; tapping it opens the input row. */
object SiteHint : SiteItem {
    override val contentType: Int
        get() = 0
}
