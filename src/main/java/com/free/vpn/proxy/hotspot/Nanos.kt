@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.convertDurationUnit
import kotlin.time.toDuration

@OptIn(ExperimentalTime::class)
internal abstract class Nanos : TimeMark, Comparable<Nanos> {
    companion object {

        /**
         * Returns the time elapsed since the monotonic reading [timeMark] as a duration,
         * saturating to an infinite duration when the difference overflows.
         */
        internal fun minusDuration(timeMark: Long): Duration {
            val now = System.nanoTime() - Timer.startNanos
            val unit = DurationUnit.NANOSECONDS

            // An infinite reading yields an infinite elapsed time of the opposite sign
            if (((timeMark - 1L) or 1L) == Long.MAX_VALUE) {
                val infinite = if (timeMark < 0L) -Duration.INFINITE else Duration.INFINITE
                return -infinite
            }

            val difference = now - timeMark
            // Subtraction overflowed when the result's sign differs from now's while matching
            // timeMark's.
            if (((difference xor now) and (difference xor timeMark).inv()) < 0L) {
                val millis = DurationUnit.MILLISECONDS
                if (unit < millis) {
                    // Split into whole milliseconds and the rest so neither part overflows
                    val unitsPerMilli = convertDurationUnit(1L, millis, unit)
                    val millisPart = now / unitsPerMilli - timeMark / unitsPerMilli
                    val remainder = now % unitsPerMilli - timeMark % unitsPerMilli
                    return millisPart.toDuration(millis) + remainder.toDuration(unit)
                }
                val infinite = if (difference < 0L) -Duration.INFINITE else Duration.INFINITE
                return -infinite
            }

            return difference.toDuration(unit)
        }
    }
}
