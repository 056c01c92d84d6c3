/*
 * Immutable settings for showing a balloon against an anchor view: extra anchors, alignment,
 * offsets, placement type and size.
 */
package com.free.vpn.proxy.hotspot

import android.view.View

import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.PlacementType
import com.skydoves.balloon.annotations.InternalBalloonApi

@OptIn(InternalBalloonApi::class)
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
