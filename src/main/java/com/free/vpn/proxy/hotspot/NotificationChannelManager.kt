/*
 * Creates the app's four notification channels when constructed on Android 8.0 or later, passing
 * any failure to Registry.defaultInstance instead of throwing. Each createChannel call builds a
 * channel through ChannelApi, applies the setup steps matching its importance, registers it with
 * NotificationManager and returns it. Channel ids double as their display names.
 */
package com.free.vpn.proxy.hotspot

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class NotificationChannelManager(
    val appContext: Context,
    val settings: AppSettings,
    val analytics: AnalyticsTracker
) : NotificationChannels {
    /**
     * Fetched before init runs, since property initializers run in declaration order, so the
     * channel calls below can use it.
     */
    val notificationManager: NotificationManager =
        appContext.getSystemService(
            Context.NOTIFICATION_SERVICE,
        ) as NotificationManager

    init {
        // Create the NotificationChannel on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // All four channels share one block, so a failure stops the channels after it from
            // being created.
            runCatching {
                createChannel(
                    NotificationManager.IMPORTANCE_DEFAULT,
                    CHANNEL_ID_ONE_TIME,
                    CHANNEL_ID_ONE_TIME,
                )
                // Only the subscription channel uses high importance.
                createChannel(
                    NotificationManager.IMPORTANCE_HIGH,
                    CHANNEL_ID_SUBSCRIPTION,
                    CHANNEL_ID_SUBSCRIPTION,
                )
                createChannel(
                    NotificationManager.IMPORTANCE_DEFAULT,
                    CHANNEL_ID_TRIAL,
                    CHANNEL_ID_TRIAL,
                )
                createChannel(
                    NotificationManager.IMPORTANCE_DEFAULT,
                    CHANNEL_ID_RETENTION,
                    CHANNEL_ID_RETENTION,
                )
            }.onFailure {
                Registry.defaultInstance.e(it)
            }
        }
    }

    fun createChannel(importance: Int, id: String, name: String): NotificationChannel {
        // Create the channel object with the provided id
        ChannelApi.ensureApi()
        val channel = ChannelApi.newChannel(importance, id, name)

        // High importance gets the three-step setup below, any other level the single default
        // step.
        if (importance == NotificationManager.IMPORTANCE_HIGH) {
            ChannelApi.prepareHighImportance(channel)
            ChannelApi.extendHighImportance(channel)
            ChannelApi.completeHighImportance(channel)
        } else {
            ChannelApi.prepareDefaultImportance(channel)
        }

        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        notificationManager.createNotificationChannel(channel)

        return channel
    }

    companion object {
        private const val CHANNEL_ID_ONE_TIME = "one_time_channel"
        private const val CHANNEL_ID_SUBSCRIPTION = "subscriptions_channel"
        private const val CHANNEL_ID_TRIAL = "trial_channel"
        private const val CHANNEL_ID_RETENTION = "retention_channel"
    }
}
