package com.free.vpn.proxy.hotspot

import android.content.Context

/**
 * Push notifications (DependencyFactory #29): creates the notification channels at start; the push
 * messages are posted on them by SuspendTaskLambda kind 1.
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
}
