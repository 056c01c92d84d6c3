package com.free.vpn.proxy.hotspot.data.workers.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.NotificationController
import com.free.vpn.proxy.hotspot.PushMessageRepository
import com.free.vpn.proxy.hotspot.data.model.config.Action
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.lanvenor.vpn.oxy.dot.hot.R
import java.util.UUID

/**
 * Shows one stored push message (the repository's "nf_<id>" entity) on the one-time channel. The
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
        val item = repository.getEntity(key)?.item ?: return Result.success()
        val context = applicationContext
        // The controller's channel manager holds the channels, one_time_channel among them.
        val manager = controller.channels.notificationManager
        if (!manager.areNotificationsEnabled()) return Result.success()
        // The extras MainActivity reads from a tapped notification.
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("action_intent", (item.action ?: Action.MAIN).key)
            .putExtra("notification_id", item.id.orEmpty())
            .putExtra("notification_type", item.type?.type.orEmpty())
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val chinese = AppPrefs.isChineseLocale
        val notification = NotificationCompat.Builder(context, "one_time_channel")
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(if (chinese) item.titleCn else item.titleEn)
            .setContentText(if (chinese) item.subtitleCn else item.subtitleEn)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(key.hashCode(), notification)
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
