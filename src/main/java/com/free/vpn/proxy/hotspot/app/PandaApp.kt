package com.free.vpn.proxy.hotspot.app

import android.app.Application
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppContextHolder
import com.free.vpn.proxy.hotspot.AppEventDispatcher
import com.free.vpn.proxy.hotspot.AppInitializer
import com.free.vpn.proxy.hotspot.AppServiceContainer
import com.free.vpn.proxy.hotspot.AppStartupTask
import com.free.vpn.proxy.hotspot.PreferencesStoreImpl
import com.free.vpn.proxy.hotspot.SettingsStore3
import kotlinx.coroutines.CoroutineScope

/**
 * The application: holds the object graph (AppServiceContainer) and runs the start when created,
 * first the activity router (AppStartupTask kind 0), then the full start (kind 1).
 */
class PandaApp : Application() {
    val container = AppServiceContainer(AppContextHolder(this))

    /** The start stages AppStartupTask runs in order: result callbacks, logging, persistence, notifications. */
    val initializers = listOf(AppInitializer(0), AppInitializer(1), AppInitializer(2), AppInitializer(3))

    private val preferencesStore by lazy { PreferencesStoreImpl(this) }

    val appScope: CoroutineScope
        get() = container.appScope.get() as CoroutineScope

    val ordersDao: Any?
        get() = container.ordersDao.get()

    /** The objects the payment library is started with. */
    val processingLibInitializer: AppEventDispatcher
        get() = container.eventDispatcher.get() as AppEventDispatcher

    val configLoader: Any
        get() = container.createConfigManager()

    val settingsStore: SettingsStore3
        get() = container.settingsStore.get() as SettingsStore3

    val analytics: AnalyticsTracker
        get() = container.analytics.get() as AnalyticsTracker

    fun preferences(): PreferencesStoreImpl = preferencesStore

    override fun onCreate() {
        super.onCreate()
        AppStartupTask(this, 0).invoke()
        AppStartupTask(this, 1).invoke()
    }
}
