package com.free.vpn.proxy.hotspot.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.ConfigSyncer
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

/** Fetches the push notifications config and stores it with its messages. */
@HiltWorker
class PushConfigSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val configManager: ConfigSyncer,
) : CoroutineWorker(context, params) {

    // A failed fetch is retried with the request's backoff; an empty answer keeps the stored config.
    override suspend fun doWork(): Result {
        val result = configManager.refreshLibrary()
        result.getOrNull()?.let { configManager.pushSettings.saveConfig(it) }
        return if (result.isSuccess) Result.success() else Result.retry()
    }

    companion object {
        fun schedule(context: Context, initialDelayMinutes: Long = 0L) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The tag doubles as the unique work name.
            val tag = context.packageName + ".push.configs.sync"
            val request = OneTimeWorkRequest.Builder(PushConfigSyncWorker::class.java)
                .setConstraints(constraints)
                .addTag(tag)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setInitialDelay(initialDelayMinutes, TimeUnit.MINUTES)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, request)
        }
    }
}
