package com.free.vpn.proxy.hotspot

/** An animation's frame range; a keyframe's progress is its frame's place within it. */
class AnimationComposition(
    @JvmField val startFrame: Float,
    @JvmField val endFrame: Float,
)
