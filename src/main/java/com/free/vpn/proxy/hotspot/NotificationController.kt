package com.free.vpn.proxy.hotspot

import android.content.Context

/**
 * Push notifications (DependencyFactory #29, created at the start): creates the notification
 * channels, keeps the push config's messages ([repository]) and schedules their show workers
 * ([scheduler]); the push messages are posted on the channels by SuspendTaskLambda kind 1.
 */
class NotificationController(
    context: Context,
    val notificationSettingsStore: NotificationSettingsStore,
    settings: AppSettings,
    val trialController: TrialController,
    analytics: AnalyticsTracker,
) {
    /** The four channels, created here once. */
    val channels = NotificationChannelManager(context.applicationContext, settings, analytics)

    val repository = PushMessageRepository(notificationSettingsStore.dataStore, notificationSettingsStore)

    val scheduler = PushMessageScheduler(context.applicationContext, repository, analytics)
}
