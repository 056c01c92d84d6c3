/*
 * Fetches remote configuration by building a RemoteConfigLoader around this syncer, which passes
 * it the config API, settings and notification stores, asset reader, native library and analytics
 * tracker. Each entry point creates a fresh loader with its own fixed case number and runs it
 * once. All but loadConfig then narrow the untyped result to one config type. The syncer keeps no
 * state of its own between calls, so the entry points need no particular call order.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.MainAppConfig
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Each refresh and fetch function moves onto Dispatchers.IO itself with withContext, so callers
 * may invoke them from any dispatcher, including the main thread, and the caller resumes on its
 * own dispatcher afterwards. Each one runs one case of RemoteConfigLoader over the stored config
 * URL lists; loadConfig runs all of them and stores what they got.
 */
class ConfigSyncer(
    val configApi: ConfigApi,
    val settingsStore: SettingsStore3,
    val pushSettings: NotificationSettingsStore,
    val assetLoader: AssetJsonReader,
    val lib: NativeLib,
    val analytics: AnalyticsTracker
): ConfigLoader {
    /**
     * Has its own Job rather than a SupervisorJob, so one failing child cancels every coroutine in
     * the scope, and cancelling this Job stops only work launched here.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job())

    override suspend fun loadConfig() {
        // Plain this is the syncer here. The loader's return value is dropped, and unlike the
        // other entry points this function does not switch to Dispatchers.IO.
        RemoteConfigLoader(4, this).invoke()
    }

    suspend fun refreshConfig(): Result<List<String>?> = withContext(Dispatchers.IO) {
        // Inside withContext, this is the CoroutineScope, hence the this@ConfigSyncer label. The
        // cast checks only that the value is a Result because its type argument is erased, so a
        // payload of another type fails with ClassCastException where it is read.
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(9, this@ConfigSyncer)() as Result<List<String>?>
    }

    /**
     * Same pattern, typed to the servers cascade config.
     */
    suspend fun refreshSettings(): Result<ServersCascadeConfig?> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(5, this@ConfigSyncer)() as Result<ServersCascadeConfig?>
    }

    suspend fun refreshPushSettings(): Result<List<String>?> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(3, this@ConfigSyncer)() as Result<List<String>?>
    }

    /**
     * Visible only within this module; yields the FAQ config.
     */
    internal suspend fun fetchConfig(): Result<FaqConfig?> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(7, this@ConfigSyncer)() as Result<FaqConfig?>
    }

    /**
     * Pins the JVM method name to refreshAssets for Java callers.
     */
    @JvmName("refreshAssets")
    suspend fun refreshAssets(): Result<MainAppConfig?> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(8, this@ConfigSyncer)() as Result<MainAppConfig?>
    }

    suspend fun refreshLib(): Result<List<String>?> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(6, this@ConfigSyncer)() as Result<List<String>?>
    }

    suspend fun refreshAnalytics(): Result<PersonalServersScreenConfig?> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(10, this@ConfigSyncer)() as Result<PersonalServersScreenConfig?>
    }

    suspend fun refreshLibrary(): Result<PushNotificationsConfig?> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(11, this@ConfigSyncer)() as Result<PushNotificationsConfig?>
    }

    suspend fun refreshAssetCache(): Result<SubscriptionScreenConfig?> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(12, this@ConfigSyncer)() as Result<SubscriptionScreenConfig?>
    }

    /**
     * Module-internal like fetchConfig; yields the tutorial config.
     */
    internal suspend fun fetchSettings(): Result<TutorialConfig?> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        RemoteConfigLoader(13, this@ConfigSyncer)() as Result<TutorialConfig?>
    }
}
