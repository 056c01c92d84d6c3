package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker

/**
 * Each call builds a OneTimePushNotificationShowWorker over the container's NotificationController
 * (#29) and its push message repository.
 */
class NotificationWorkerFactory(val factory: DependencyFactory) : WorkerAssistedFactory<ListenableWorker> {
    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        val controller = factory.container.provider29.get() as NotificationController
        return OneTimePushNotificationShowWorker(context, parameters, controller.repository, controller)
    }
}
