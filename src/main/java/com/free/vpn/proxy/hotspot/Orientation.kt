package com.free.vpn.proxy.hotspot

/** The direction a Segment's dots run in. */
enum class Orientation {
    HORIZONTAL,
    VERTICAL,
}
