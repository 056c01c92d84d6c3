package com.free.vpn.proxy.hotspot

import android.util.Log
import coil.ImageLoader
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The app's logger (DependencyFactory #36): collects the log lines of the current VPN connection
 * (ConnectionLogger). When the connection ends they are saved in the settings store, from where
 * the debug screen sends them (through [analytics]) when no lines are being collected. Made
 * without arguments it is the processing library container's logger, which only writes [info]
 * lines. Its companion holds the app's image loader.
 */
open class AppLogger() : ConnectionLogger {
    lateinit var settingsStore: SettingsStore3

    lateinit var analytics: AnalyticsTracker

    constructor(settingsStore: SettingsStore3, analytics: AnalyticsTracker) : this() {
        this.settingsStore = settingsStore
        this.analytics = analytics
    }

    val lock = ReentrantLock()

    /** Lines are only added while this is true. */
    var isCollecting = true

    val lines: MutableList<String> = ArrayList()

    override fun write(message: String) {
        lock.withLock {
            if (isCollecting) lines.add(message)
        }
    }

    /** Saves the collected lines, if any, in place of the stored ones and starts over. */
    override fun onDisconnect() {
        lock.withLock {
            if (lines.isNotEmpty()) {
                settingsStore.logs = lines.joinToString("\n")
                lines.clear()
            }
        }
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "Processing"

        /** The app's image loader, built at start (AppStartupTask). */
        @JvmStatic
        var imageLoader: ImageLoader? = null

        fun log(message: String) {
            Log.d(TAG, message)
        }
    }
}
