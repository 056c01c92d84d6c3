package com.free.vpn.proxy.hotspot

/** How a Segment's selection moves; DROP needs room for a dot beyond each end. */
enum class EdgeMode {
    NONE,
    DROP,
}
