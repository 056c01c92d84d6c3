package com.free.vpn.proxy.hotspot

import kotlin.math.pow
import kotlin.math.roundToLong

/** Rounded half up to [decimals] places: 6.4271f.roundTo(2) is 6.43f. */
fun Float.roundTo(decimals: Int): Float {
    val factor = 10.0.pow(decimals)
    return ((this * factor).roundToLong() / factor).toFloat()
}
