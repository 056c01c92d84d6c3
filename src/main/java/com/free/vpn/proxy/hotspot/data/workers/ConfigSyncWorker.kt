package com.free.vpn.proxy.hotspot.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.ConfigSyncer
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** The daily config sync that AppStartupTask schedules: loads and stores every remote config. */
@HiltWorker
class ConfigSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val configManager: ConfigSyncer,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        configManager.loadConfig()
        return Result.success()
    }
}
