/*
 * Depending on an integer variant, this code does one of three things: it reads a bundled JSON
 * asset, sends the same config request to every configured API URL at once, or runs a full refresh
 * sequence whose results are written into the settings store. Each fan-out method reads the URL
 * list from source.settingsStore.configApiUrls2 and seeds an AtomicLong with the current time. It
 * then passes CoroutineLauncher.launchAll one action object and a count equal to the list size.
 * Some results are unwrapped from a Retrofit Response body and cast to a specific config type.
 * loadAllSteps rewrites configApiUrls2, which is the list that later fan-out calls read.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig

import java.util.concurrent.atomic.AtomicLong
import retrofit2.Response as ApiResponse

class RemoteConfigLoader(
    private val variant: Int,
    private val source: ConfigSyncer,
) {
    // The variant selects which asset or remote config this task loads.
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> source.assetLoader.readAssetText("lib_currencies.json")
        1 -> source.assetLoader.readAssetText("lib_engines.json")
        2 -> source.assetLoader.readAssetText("lib_processings.json")
        // Variants 3, 6, 7, 9 and any other value map to origins 0, 2, 3, 4 and 5 of the same
        // fan-out; variant 5 uses origin 1 and also unwraps its result.
        3 -> loadAllConfigUrls(0)
        4 -> loadAllSteps()
        // The successful value is treated as a Retrofit Response, and its body is cast to a
        // nullable ServersCascadeConfig, so an empty body becomes null.
        5 -> loadAllConfigUrls(1).map { (it as ApiResponse<*>).body() as ServersCascadeConfig? }
        6 -> loadAllConfigUrls(2)
        7 -> loadAllConfigUrls(3)
        8 -> loadAllPersonalConfig()
        9 -> loadAllConfigUrls(4)
        10 -> loadAllSubscriptionScreen()
        11 -> loadAllPushConfig()
        12 -> loadAllSubscriptionScreenConfig()
        else -> loadAllConfigUrls(5)
    }

    private suspend fun loadAllConfigUrls(
        origin: Int
    ): Result<Any?> {
        // The timestamp is created once per call and shared by every index's action, because the
        // same action instance serves all indexes.
        val assetsBaseCount = AtomicLong(System.currentTimeMillis())
        // If no URL list is stored, the list is empty and the launch count is 0.
        val listApi = source.settingsStore.configApiUrls2?.toList().orDefault(emptyList())
        return CoroutineLauncher.launchAll(
            count = listApi.size,
            action = ConfigLoadLambda(
                variant = origin,
                domainList = listApi,
                source = source,
                startTime = assetsBaseCount,
            )::load
        )
    }

    private suspend fun loadAllPersonalConfig(
    ): Result<Any?> {
        val assetsBaseCount = AtomicLong(System.currentTimeMillis())
        val listApi = source.settingsStore.configApiUrls2?.toList()
            .orDefault(emptyList())
        // In test mode the endpoint is "test", otherwise "seo"; domainIndex 0 is what separates
        // this request from the two similar loaders below.
        val variant = if (AppPrefs.isTestMode()) "test" else "seo"
        return CoroutineLauncher.launchAll(
            count = listApi.size,
            action = AppConfigFetchCoroutine(
                domains = listApi,
                owner = source,
                configEndpoint = variant,
                startTimeMillis = assetsBaseCount,
                domainIndex = 0,
            ),
        )
    }

    /**
     * This loader uses the same endpoint choice with domainIndex 1, and casts the response body to
     * PersonalServersScreenConfig.
     */
    private suspend fun loadAllSubscriptionScreen(
    ): Result<PersonalServersScreenConfig?> {
        val variant = if (AppPrefs.isTestMode()) "test" else "seo"
        val assetsBaseCount = AtomicLong(System.currentTimeMillis())
        val listApi = source.settingsStore.configApiUrls2?.toList()
            .orDefault(emptyList())
        return CoroutineLauncher.launchAll(
            count = listApi.size,
            action = AppConfigFetchCoroutine(
                domains = listApi,
                owner = source,
                configEndpoint = variant,
                startTimeMillis = assetsBaseCount,
                domainIndex = 1,
            )
        ).map { (it as ApiResponse<*>).body() as PersonalServersScreenConfig? }
    }

    private suspend fun loadAllPushConfig(): Result<Any?> {
        val assetsBaseCount = AtomicLong(System.currentTimeMillis())
        val listApi = source.settingsStore.configApiUrls2?.toList().orDefault(emptyList())
        // The names are crossed on purpose: the action's endpoint gets the push key and its
        // version gets "test" or "seo".
        val variant2 = if (AppPrefs.isTestMode()) "test" else "seo"
        // In test mode the key becomes "testPushConf", otherwise "pushConf".
        val variant = if (AppPrefs.isTestMode()) "testPushConf" else "pushConf"
        return CoroutineLauncher.launchAll(
            count = listApi.size,
            action = PushConfigFetchAction(
                domains = listApi,
                apiClient = source,
                endpoint = variant,
                version = variant2,
                startTime = assetsBaseCount
            )::fetchForIndex
        )
    }

    /**
     * This loader is identical to the one above except for domainIndex 2 and a body cast to
     * SubscriptionScreenConfig.
     */
    private suspend fun loadAllSubscriptionScreenConfig(
    ): Result<SubscriptionScreenConfig?> {
        val variant = if (AppPrefs.isTestMode()) "test" else "seo"
        val assetsBaseCount = AtomicLong(System.currentTimeMillis())
        val listApi = source.settingsStore.configApiUrls2?.toList()
            .orDefault(emptyList())
        return CoroutineLauncher.launchAll(
            count = listApi.size,
            action = AppConfigFetchCoroutine(
                domains = listApi,
                owner = source,
                configEndpoint = variant,
                startTimeMillis = assetsBaseCount,
                domainIndex = 2,
            )
        ).map { (it as ApiResponse<*>).body() as SubscriptionScreenConfig? }
    }

    /**
     * Ten refresh calls run one after another; when one yields no value through getOrNull, only
     * its own store write is skipped and the sequence continues.
     */
    private suspend fun loadAllSteps() {
        val prefs = source.settingsStore

        // An empty URL list is ignored so the stored libApiUrls are not cleared; a non-empty one
        // is saved and immediately used to fetch processings, engines and currencies.
        source.refreshPushSettings().getOrNull()?.takeIf { it.isNotEmpty() }?.let { apiUrls ->
            prefs.libApiUrls = apiUrls
            (source.lib.get() as ConnectionManager2).fetch(
                LibInfo(
                    apiUrls,
                    Remote.PROCESSINGS_NEW,
                    Remote.ENGINES,
                    Remote.CURRENCIES
                )
            )
        }

        source.refreshLib().getOrNull()?.takeIf { it.isNotEmpty() }?.let {
            // Fan-out loaders run after this point read the new list.
            prefs.configApiUrls2 = it
        }

        source.refreshConfig().getOrNull()?.takeIf { it.isNotEmpty() }?.let {
            prefs.advApiUrls = it
        }

        // The whole asset config is saved through AppPrefs, and four of its sub-configs are also
        // copied into separate settings fields.
        source.refreshAssets().getOrNull()?.let { assets ->
            AppPrefs.saveConfig(assets)
            prefs.remoteAccountBalanceConfig = assets.accountBalanceConfig
            prefs.remoteDiscountPromoConfig  = assets.discountPromoConfig
            prefs.remoteTrialConfig          = assets.trialConfig
            prefs.remoteWelcomeTrialConfig   = assets.welcomeTrialConfig
        }

        source.refreshSettings().getOrNull()?.let {
            prefs.remoteServersCascadeConfig = it
        }

        source.refreshAnalytics().getOrNull()?.let {
            // A null subscription list is passed on as an empty list.
            prefs.updatePersonalServersVariant(it.personalServersSubscriptions.orDefault(emptyList()))
        }

        source.refreshAssetCache().getOrNull()?.let {
            prefs.subscriptionScreenConfig = it
        }

        source.refreshLibrary().getOrNull()?.let {
            source.pushSettings.saveConfig(it)
        }

        source.fetchConfig().getOrNull()?.let {
            prefs.faqConfig = it
        }

        source.fetchSettings().getOrNull()?.let {
            prefs.tutorialConfig = it
        }
    }
}
