/*
 * Assembles an ActionContext from three sources: a value awaited from the settings provider, facts
 * read through the Android Context and package manager, and entries from the preferences store.
 * loadConfig does these reads one after another and returns them together in a single constructor
 * call.
 */
package com.free.vpn.proxy.hotspot

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException

class ConfigFetcher(
    private val provider: SettingsHolder,
    private val utils: Sentinel,
    private val preferencesStore: Preferences2,
) {
    suspend fun loadConfig(): ActionContext {
        val gaid = SuspendHelpers.awaitValue(ProviderSource(provider, 0))

        // Fixed "all", the lowercased app name and platform, then the provider's extra tags;
        // blanks are dropped, so extras ["vip", " "] yield ["all", "seo_cn_d", "android", "vip"].
        val availabilityTags = buildList {
            add("all")
            add("SEO_CN_D".lowercase())
            add("Android".lowercase())
            addAll(gaid.extraAvailabilityTags)
        }.filter { it.isNotBlank() }

        // Fails with ClassCastException if utils is not a ContextSentinel.
        val context = (utils as ContextSentinel).context

        // App install date, "0" when it cannot be read
        val timeZone = try {
            context.packageManager
                .getPackageInfo(context.packageName, 0).firstInstallTime
                .let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it) }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops; any other failure yields "0".
            if (e is CancellationException) throw e
            "0"
        }

        val sourceCode = (utils as ContextSentinel).fetchSource()

        // A package counts as present only when the package manager returns a launch intent for
        // it.
        val alipayInstalled = context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone") != null
        val wxInstalled = context.packageManager.getLaunchIntentForPackage("com.tencent.mm") != null

        val dataStoreParams = preferencesStore.read(ConfigConstants.paramsKey)
        return ActionContext(
            platform = "Android",
            appName = "SEO_CN_D",
            appVersion = "3.8.6cn_seo_d",
            source = sourceCode,
            trafficSource = gaid.trafficSource,
            email = gaid.email,
            phone = gaid.phone,
            accountToken = gaid.accountToken,
            inviteCode = "",
            referralCode = "",
            clickId = gaid.clickId,
            zoneId = gaid.zoneId,
            installDate = timeZone,
            hasAlipayApp = alipayInstalled,
            hasWechatApp = wxInstalled,
            params = dataStoreParams,
            availabilityTags = availabilityTags,
            deviceId = deviceIdOf(context),
            apiDomain = preferencesStore.read(ConfigConstants.BASE_URL).orEmpty(),
        )
    }
}
