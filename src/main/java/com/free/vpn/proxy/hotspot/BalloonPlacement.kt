package com.free.vpn.proxy.hotspot

import android.view.View

/**
 * xOff and yOff have no defaults, so every caller must pass them.
 */
data class BalloonPlacement(
    val anchor: View,
    val subAnchors: List<View> = emptyList(),
    val align: BalloonAlign = BalloonAlign.TOP,
    val xOff: Int,
    val yOff: Int,
    val type: PlacementType = PlacementType.ALIGNMENT,
    val width: Int = 0,
    val height: Int = 0,
)
