package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Each refresh and fetch function moves onto Dispatchers.IO itself with withContext, so callers
 * may invoke them from any dispatcher, including the main thread, and the caller resumes on its
 * own dispatcher afterwards.
 */
class ConfigSyncer(
    private val configApi: ConfigApi,
    private val settingsStore: SettingsStore,
    private val pushSettings: NotificationSettingsStore,
    private val assetLoader: AssetJsonReader,
    private val lib: NativeLib,
    private val analytics: AnalyticsTracker
): ConfigLoader {
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    suspend fun refreshConfig(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }

    suspend fun refreshSettings(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }

    suspend fun refreshPushSettings(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }

    private suspend fun fetchConfig(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }

    suspend fun refreshAssets(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }

    suspend fun refreshLib(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }

    suspend fun refreshAnalytics(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }

    suspend fun refreshLibrary(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }

    suspend fun refreshAssetCache(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }

    private suspend fun fetchSettings(): Result<Unit> = withContext(Dispatchers.IO) {
        TODO()
    }
}
