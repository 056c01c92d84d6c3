package com.free.vpn.proxy.hotspot

import android.view.View

/** Where a view sits on the screen, in pixels: the tutorial's accent is drawn over these bounds. */
data class AccentInfo(val x: Int, val y: Int, val width: Int, val height: Int)

/** This view's place on the screen, as the tutorial's accent takes it. */
fun View.toAccentInfo(): AccentInfo {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return AccentInfo(location[0], location[1], width, height)
}
