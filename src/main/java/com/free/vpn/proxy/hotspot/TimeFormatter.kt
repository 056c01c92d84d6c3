package com.free.vpn.proxy.hotspot

import java.util.Locale

/** Countdown texts of the offer timers. */
object TimeFormatter {
    /** Seconds left as "mm:ss" (minutes may pass 59), as the trial timer shows them. */
    fun formatTimer(seconds: Long): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
