package com.free.vpn.proxy.hotspot

/** The keyframes of an animated value, seen at a progress between 0 and 1. */
interface BoundedRange {
    fun isEmpty(): Boolean

    /** Whether the value can change at this progress. */
    fun isBeyondLimit(progress: Float): Boolean

    /** Whether the value at this progress is the one last computed. */
    fun containsValue(progress: Float): Boolean

    /** The keyframe in effect. */
    fun getBounds(): Keyframe

    fun getMin(): Float

    fun getMax(): Float
}
