/*
 * Queues one run of UpdateSyncWorker that needs a network connection, unique for each package.
 * Failed runs retry with exponential backoff starting at 10 seconds.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker
import java.util.concurrent.TimeUnit

object UpdateScheduler {
    fun schedule(context: Context, initialDelayMinutes: Long = 0L) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val tag = context.packageName + ".upd.check"

        val workRequest = OneTimeWorkRequest.Builder(UpdateSyncWorker::class.java)
            .setConstraints(constraints)
            .addTag(tag)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            .apply {
                if (initialDelayMinutes > 0L) {
                    setInitialDelay(initialDelayMinutes, TimeUnit.MINUTES)
                }
            }
            .build()

        // KEEP drops this request while work with the same name is pending or running, so repeated
        // calls do not stack. A zero or negative delay means the work runs once the network
        // connects.
        WorkManager.getInstance(context).enqueueUniqueWork(
            tag,
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }
}
