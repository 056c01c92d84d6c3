/*
 * Schedules one server sync run through WorkManager that needs a connected network, keyed by a
 * per-app unique name so that repeated calls don't queue duplicate work.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker
import java.util.concurrent.TimeUnit

object ServersSyncScheduler {
    fun enqueueServersSync(
        context: Context,
        forceReschedule: Boolean = false,
    ) {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Serves as both the tag and the unique work name; for example, package com.example gives
        // com.example.servers.sync.
        val tag = context.packageName + ".servers.sync"

        // If the worker asks to retry, WorkManager waits 10 seconds at first and grows the delay
        // exponentially after that.
        val serverSyncWorkRequest = OneTimeWorkRequest.Builder(ServersSyncWorker::class.java).setConstraints(
            constraints
        ).addTag(tag).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS).build()

        // REPLACE cancels any unfinished work under this name and enqueues this request; KEEP
        // leaves existing unfinished work alone and drops this request.
        val policy = if (forceReschedule) {
            ExistingWorkPolicy.REPLACE
        } else {
            ExistingWorkPolicy.KEEP
        }
        WorkManager.getInstance(context).enqueueUniqueWork(
            tag, policy, serverSyncWorkRequest
        )
    }
}
