package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Push notifications (DependencyFactory #29): creates the notification channels at start and posts
 * the push messages of the stored push config.
 */
class NotificationController(
    context: Context,
    val notificationSettingsStore: NotificationSettingsStore,
    settings: AppSettings,
    val trialController: TrialController,
    analytics: AnalyticsTracker,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The four channels, created here once. */
    val channels = NotificationChannelManager(context.applicationContext, settings, analytics)

    /** Posts the message on its channel and reports it shown; id stands in for a message without one. */
    fun show(message: PushMessageEntity, id: String) {
        // SuspendTaskLambda kind 1 is the compiled form of a suspend CoroutineScope.() -> Any? block.
        @Suppress("UNCHECKED_CAST")
        val block = SuspendTaskLambda(channels, message, id, null, 1) as suspend CoroutineScope.() -> Unit
        scope.launch(block = block)
    }
}
