package com.free.vpn.proxy.hotspot

import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark

@OptIn(ExperimentalTime::class)
internal abstract class Nanos : TimeMark, Comparable<Nanos> {
    companion object {

        /**
         * Returns the time elapsed since the monotonic reading [timeMark] as a packed duration,
         * saturating to an infinite duration when the difference overflows.
         */
        internal fun minusDuration(timeMark: Long): Long {
            val now = System.nanoTime() - Timer.startNanos
            val unit = DurationUnit.NANOSECONDS

            // An infinite reading yields an infinite elapsed time of the opposite sign
            if (((timeMark - 1L) or 1L) == Long.MAX_VALUE) {
                val infinite = if (timeMark < 0L) Duration2.NEG_INFINITE else Duration2.INFINITE
                return Duration2.unaryMinus(infinite)
            }

            val difference = now - timeMark
            // Subtraction overflowed when the result's sign differs from now's while matching
            // timeMark's.
            if (((difference xor now) and (difference xor timeMark).inv()) < 0L) {
                val millis = DurationUnit.MILLISECONDS
                if (unit < millis) {
                    // Split into whole milliseconds and the rest so neither part overflows
                    val unitsPerMilli = DurationConversions.convert(1L, millis, unit)
                    val millisPart = now / unitsPerMilli - timeMark / unitsPerMilli
                    val remainder = now % unitsPerMilli - timeMark % unitsPerMilli
                    return Duration2.plus(KotlinUtils.toDuration(millisPart, millis), KotlinUtils.toDuration(remainder, unit))
                }
                val infinite = if (difference < 0L) Duration2.NEG_INFINITE else Duration2.INFINITE
                return Duration2.unaryMinus(infinite)
            }

            return KotlinUtils.toDuration(difference, unit)
        }
    }
}
