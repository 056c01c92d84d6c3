package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * The WorkerFactory handed to WorkManager: picks the worker's assisted factory by the worker's
 * class name. A worker without a factory is left to WorkManager's default factory.
 */
class AppWorkerFactory(private val workerFactories: Map<String, DependencyProvider>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val provider = workerFactories[workerClassName] ?: return null
        @Suppress("UNCHECKED_CAST")
        val factory = provider.get() as WorkerAssistedFactory<out ListenableWorker>
        return factory.create(appContext, workerParameters)
    }
}
