package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker

/**
 * The worker factory bound to DependencyFactory #51, between the subscription check (#49) and the
 * update sync (#52): each call builds a SubscriptionRegisterWorker.
 */
class RemoteWorkerFactory(val factory: DependencyFactory) : WorkerAssistedFactory<ListenableWorker> {
    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker =
        SubscriptionRegisterWorker(context, parameters)
}
