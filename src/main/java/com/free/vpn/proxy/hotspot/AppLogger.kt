package com.free.vpn.proxy.hotspot

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Collects the VPN engine's log lines of the current connection (DependencyFactory #36). When the
 * connection ends they are saved in the settings store, from where the debug screen sends them
 * (through [analytics]) when no lines are being collected.
 */
class AppLogger(
    val settingsStore: SettingsStore3,
    val analytics: AnalyticsTracker,
) {
    val lock = ReentrantLock()

    /** Lines are only added while this is true. */
    var isCollecting = true

    val lines: MutableList<String> = ArrayList()

    /** Saves the collected lines, if any, in place of the stored ones and starts over. */
    fun onDisconnect() {
        lock.withLock {
            if (lines.isNotEmpty()) {
                settingsStore.logs = lines.joinToString("\n")
                lines.clear()
            }
        }
    }

    companion object {
        /** The app's image loader, built at start (AppStartupTask). */
        @JvmStatic
        var imageLoader: Any? = null

        @JvmStatic
        fun log(message: String) = Registry.defaultInstance.d(message)
    }
}
