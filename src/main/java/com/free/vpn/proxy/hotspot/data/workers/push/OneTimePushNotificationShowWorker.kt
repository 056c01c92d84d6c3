package com.free.vpn.proxy.hotspot.data.workers.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.free.vpn.proxy.hotspot.NotificationController
import com.free.vpn.proxy.hotspot.PushMessageRepository
import com.free.vpn.proxy.hotspot.SuspendTaskLambda
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Shows one stored push message (the repository's "nf_<id>" entity) on its channel. The
 * push scheduler enqueues it once per message, as unique work named by the message's key; the
 * worker factory at DependencyFactory #28 builds it with the NotificationController (#29).
 */
class OneTimePushNotificationShowWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: PushMessageRepository,
    private val controller: NotificationController,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val key = inputData.getString(KEY_ID) ?: return Result.failure()
        // A message deleted since it was scheduled is not shown.
        val entity = repository.getEntity(key) ?: return Result.success()
        // The controller's channel manager holds the channels, one_time_channel among them.
        if (!controller.channels.notificationManager.areNotificationsEnabled()) return Result.success()
        // SuspendTaskLambda kind 1 posts it with the extras MainActivity reads from a tapped
        // notification; the key stands in for a message without an id.
        @Suppress("UNCHECKED_CAST")
        val show = SuspendTaskLambda(controller.channels, entity, key, null, 1) as suspend CoroutineScope.() -> Any?
        coroutineScope { show() }
        return Result.success()
    }

    companion object {
        private const val KEY_ID = "push_message_id"

        /**
         * Enqueues the show worker of the message stored under [id]; with [replace] a worker already
         * enqueued for it is replaced, else kept. Returns the new request's id.
         */
        fun scheduleNextWorker(context: Context, id: String, replace: Boolean): UUID {
            val request = OneTimeWorkRequest.Builder(OneTimePushNotificationShowWorker::class.java)
                .setInputData(workDataOf(KEY_ID to id))
                .build()
            val policy = if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP
            WorkManager.getInstance(context).enqueueUniqueWork(id, policy, request)
            return request.id
        }

        /** Cancels the show worker of the message stored under [id]. */
        fun cancel(context: Context, id: String) {
            WorkManager.getInstance(context).cancelUniqueWork(id)
        }
    }
}
