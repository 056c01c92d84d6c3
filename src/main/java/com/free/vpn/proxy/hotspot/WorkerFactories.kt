package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker

/** The container's worker factories by worker class name, for AppWorkerFactory. */
fun AppServiceContainer.workerFactories(): Map<String, DependencyProvider> = mapOf(
    ConfigSyncWorker::class.java.name to provider0,
    OrderCheckerWorker::class.java.name to provider38,
    PushConfigSyncWorker::class.java.name to provider39,
    ServersSyncWorker::class.java.name to provider41,
    SubscriptionCheckWorker::class.java.name to provider49,
    UpdateSyncWorker::class.java.name to provider52,
)
