package com.free.vpn.proxy.hotspot.app

import android.app.Application
import androidx.work.Configuration
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppContextHolder
import com.free.vpn.proxy.hotspot.AppEventDispatcher
import com.free.vpn.proxy.hotspot.AppInitializer
import com.free.vpn.proxy.hotspot.AppServiceContainer
import com.free.vpn.proxy.hotspot.AppStartupTask
import com.free.vpn.proxy.hotspot.AppWorkerFactory
import com.free.vpn.proxy.hotspot.NotificationController
import com.free.vpn.proxy.hotspot.PreferencesStoreImpl
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope

/**
 * The application: holds the object graph (AppServiceContainer) and runs the start when created,
 * first the activity router (AppStartupTask kind 0), then the full start (kind 1). Screens reach the
 * graph as Hilt's generated application component; WorkManager builds the workers through the
 * graph's worker factories.
 */
open class PandaApp : Application(), Configuration.Provider, GeneratedComponentManager<AppServiceContainer> {
    val container = AppServiceContainer(AppContextHolder(this))

    override fun generatedComponent(): AppServiceContainer = container

    /** The start stages AppStartupTask runs in order: result callbacks, logging, persistence, notifications. */
    val initializers = listOf(AppInitializer(0), AppInitializer(1), AppInitializer(2), AppInitializer(3))

    val appScope: CoroutineScope
        get() = container.appScope.get() as CoroutineScope

    val ordersDao: Any?
        get() = container.ordersDao.get()

    /** The objects the payment library is started with. */
    val processingLibInitializer: AppEventDispatcher
        get() = container.eventDispatcher.get() as AppEventDispatcher

    /** The config loader (ConfigSyncer, DependencyFactory #40). */
    val configLoader: Any?
        get() = container.provider40.get()

    val settingsStore: SettingsStore3
        get() = container.settingsStore.get() as SettingsStore3

    val analytics: AnalyticsTracker
        get() = container.analytics.get() as AnalyticsTracker

    /** The account preferences (the account settings, DependencyFactory #16). */
    fun preferences(): PreferencesStoreImpl = container.appSettings.get() as PreferencesStoreImpl

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setDefaultProcessName(packageName)
            .setWorkerFactory(
                AppWorkerFactory(
                    mapOf(
                        ConfigSyncWorker::class.java.name to container.provider0,
                        OneTimePushNotificationShowWorker::class.java.name to container.provider28,
                        OrderCheckerWorker::class.java.name to container.provider38,
                        PushConfigSyncWorker::class.java.name to container.provider39,
                        ServersSyncWorker::class.java.name to container.provider41,
                        SubscriptionCheckWorker::class.java.name to container.provider49,
                        SubscriptionRegisterWorker::class.java.name to container.provider51,
                        UpdateSyncWorker::class.java.name to container.provider52,
                    )
                )
            )
            .build()

    /** The push notifications (DependencyFactory #29), an injected field: created before the start runs. */
    lateinit var notificationController: NotificationController

    override fun onCreate() {
        super.onCreate()
        notificationController = container.provider29.get() as NotificationController
        AppStartupTask(this, 0).invoke()
        AppStartupTask(this, 1).invoke()
    }
}
