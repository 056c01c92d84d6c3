package com.free.vpn.proxy.hotspot

/**
 * Layout of a row of page-indicator dots, as HotspotUtils.computeSegmentSize reads it: [count] dots
 * of radius [length], [thickness] apart, drawn with stroke width [spacing]; [leadingPad] and
 * [trailingPad] are the left and top paddings.
 */
class Segment {
    @JvmField var orientation: Orientation = Orientation.HORIZONTAL
    @JvmField var edgeMode: EdgeMode = EdgeMode.NONE
    @JvmField var count = 0
    @JvmField var length = 0
    @JvmField var spacing = 0
    @JvmField var thickness = 0
    @JvmField var leadingPad = 0
    @JvmField var trailingPad = 0

    fun orientation(): Orientation = orientation

    fun edgeMode(): EdgeMode = edgeMode
}
