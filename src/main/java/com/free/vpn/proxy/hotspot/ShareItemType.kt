package com.free.vpn.proxy.hotspot

/** The pages of the share screen, in the order of its tabs and pager (share, then affiliate). */
enum class ShareItemType {
    Share,
    Affiliate,
}
