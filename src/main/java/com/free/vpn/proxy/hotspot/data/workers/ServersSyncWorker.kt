package com.free.vpn.proxy.hotspot.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.ServersSyncInteractor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** Refreshes the servers table; ServersSyncScheduler enqueues it. */
@HiltWorker
class ServersSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val serversInteractor: ServersSyncInteractor,
) : CoroutineWorker(context, params) {

    // A failed sync is retried with the request's backoff.
    override suspend fun doWork(): Result =
        if (serversInteractor.fetchConfig().isSuccess) Result.success() else Result.retry()
}
