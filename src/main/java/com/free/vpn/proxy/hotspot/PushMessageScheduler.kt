package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageUpdateDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Turns each sync diff of [repository] into show workers (MultiCaseSuspendLambda case 11): a new or
 * changed one-time message gets its OneTimePushNotificationShowWorker once, and PushMessageTask
 * stores the worker's id or, for a deleted message, cancels its worker.
 */
class PushMessageScheduler(
    val context: Context,
    val repository: PushMessageRepository,
    val analytics: AnalyticsTracker,
) {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        @Suppress("UNCHECKED_CAST")
        val onUpdates = MultiCaseSuspendLambda(11, this, null) as suspend (List<PushMessageUpdateDTO>) -> Unit
        scope.launch { repository.updates.collect { onUpdates(it) } }
    }

    /** Only one-time messages are shown by a scheduled worker. */
    fun shouldSchedule(entity: PushMessageEntity): Boolean = entity.isOneTime
}
