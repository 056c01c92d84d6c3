package com.free.vpn.proxy.hotspot

import com.skydoves.balloon.Balloon

/** A balloon kept together with the placement it is to be shown at. */
internal data class DeferredBalloon(
    val balloon: Balloon,
    val placement: BalloonPlacement,
)
