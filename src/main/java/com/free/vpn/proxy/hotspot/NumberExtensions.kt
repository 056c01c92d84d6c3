package com.free.vpn.proxy.hotspot

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** Rounded half up to [decimals] places: 6.4271f.roundTo(2) is 6.43f. */
fun Float.roundTo(decimals: Int): Float {
    val factor = 10.0.pow(decimals)
    return ((this * factor).roundToLong() / factor).toFloat()
}

/** Rounded to whole cents: 14.996f is 15.0f. */
fun Float.roundToCents(): Float = roundTo(2)

/** A fraction as a whole percent: 0.25f is "25%". */
fun Float.formatPercent(): String = "${(this * 100).roundToInt()}%"
