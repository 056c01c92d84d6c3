package com.free.vpn.proxy.hotspot

import android.app.NotificationChannel
import android.os.Build

/** The API 26 calls that build a notification channel for NotificationChannelManager. */
object ChannelApi {
    /** Channels exist from API 26 (O) on. */
    fun ensureApi() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API 26" }
    }

    fun newChannel(importance: Int, id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, importance)

    fun prepareHighImportance(channel: NotificationChannel) = channel.enableLights(true)

    fun extendHighImportance(channel: NotificationChannel) = channel.enableVibration(true)

    fun completeHighImportance(channel: NotificationChannel) = channel.setShowBadge(true)

    fun prepareDefaultImportance(channel: NotificationChannel) = channel.setShowBadge(true)
}
