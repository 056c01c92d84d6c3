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
import com.free.vpn.proxy.hotspot.ConnectionManager2
import com.free.vpn.proxy.hotspot.MultiTaskCoroutine
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope

/** Re-checks the payment library's unpaid orders (MultiTaskCoroutine case 11). */
@HiltWorker
class OrderCheckerWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val lib: ConnectionManager2,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        MultiTaskCoroutine(11, this@OrderCheckerWorker).run(this) as Result
    }

    companion object {
        fun schedule(context: Context, initialDelayMinutes: Long) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The tag doubles as the unique work name.
            val tag = context.packageName + ".orders.check"
            val request = OneTimeWorkRequest.Builder(OrderCheckerWorker::class.java)
                .setConstraints(constraints)
                .addTag(tag)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setInitialDelay(initialDelayMinutes, TimeUnit.MINUTES)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, request)
        }
    }
}
