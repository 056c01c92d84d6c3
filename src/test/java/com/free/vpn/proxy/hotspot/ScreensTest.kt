package com.free.vpn.proxy.hotspot

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfigItem
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.remote.analytics.AnalyticsRemoteRepositoryImpl
import com.free.vpn.proxy.hotspot.data.remote.api.analytics.AnalyticsApi
import com.free.vpn.proxy.hotspot.ui.faq.FaqViewModel
import com.free.vpn.proxy.hotspot.ui.faq.debugging.DebugVM
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsVM
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.account.AccountServer
import server.analytics.AnalyticsIntake

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    private val analytics = object : AnalyticsTracker {
        override fun getTestIds() = LinkedHashMap<String, String>()
        override fun sendEvent(eventData: AnalyticsEvent, factBuy: Boolean, oneTime: Boolean) {}
    }

    private val context = RuntimeEnvironment.getApplication()

    private val store by lazy {
        val dao = Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        SettingsStore3(context, RoomPreferenceDataStore(PlainText, dao), MigrationHost(context))
    }

    /** Runs the main looper until [done] holds (the view models' IO work ends on other threads). */
    private fun idleUntil(done: () -> Boolean) = StubServersApp.idleUntil(java.time.Duration.ZERO, done)

    @Test
    fun logoutClearsTheAccountAndTellsTheScreen() {
        val settings = AccountRepository2(context)
        settings.saveAccount(Account(success = true, user = Account.User(email = "a@b.c")))
        val noVpn = object : ConnectionManager {
            override val state get() = throw UnsupportedOperationException()
            override val vpnStatus get() = throw UnsupportedOperationException()
            override val cascadeEvents get() = throw UnsupportedOperationException()
            override fun toggleConnection() {}
            override fun disconnect() {}
        }
        val vm = ProfileVM(store, settings, SettingsStoreImpl(settings, store), noVpn, CrashlyticsSession(0), analytics)
        assertTrue(vm.isEmail)

        vm.logout()
        idleUntil { !vm.viewState.value.isLoading }

        assertNull(settings.getAccount())
        assertTrue(settings.getBoolean("logout"))
        assertEquals(LogoutEvent, runBlocking { vm.event.first() })
    }

    @Test
    fun splitTunnellingListsTheAppsThatUseTheInternet() {
        fun app(name: String, vararg permissions: String) = PackageInfo().apply {
            packageName = name
            requestedPermissions = arrayOf(*permissions)
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name }
        }
        shadowOf(context.packageManager).installPackage(app("org.browser", Manifest.permission.INTERNET))
        shadowOf(context.packageManager).installPackage(app("org.offline", Manifest.permission.CAMERA))
        shadowOf(context.packageManager).setApplicationIcon("org.browser", ColorDrawable())

        val vm = SettingsVM(context, AccountRepository2(context), store, analytics)
        idleUntil { vm.viewState.value.allApps.isNotEmpty() }

        assertEquals(listOf("org.browser"), vm.viewState.value.allApps.map { it.packageName })
    }

    @Test
    fun faqShowsTheStoredEntriesWithTheAccountSite() {
        AppPrefs.init(context)
        AppPrefs.prefs.edit().putString("account_web_link", "https://account.example").apply()
        store.faqConfig = FaqConfig(
            listOf(
                FaqConfigItem(id = "1", question = "Where?", answer = "See", mainOption = "Open {ACCOUNT_WEB_SITE}"),
                FaqConfigItem(id = "2"),
            )
        )

        val vm = FaqViewModel(store)
        assertEquals(listOf("1"), vm.items.value.map { it.model.id })
        assertEquals("Open https://account.example", vm.items.value[0].model.mainOption?.text)

        vm.changeStatus("1")
        assertTrue(vm.items.value[0].expanded)
        vm.changeStatus("1")
        assertFalse(vm.items.value[0].expanded)
    }

    @Test
    fun autoRenewalIsSwitchedOnTheServerAndStored() {
        val settings = AccountRepository2(context)
        AccountRepository.init(context, null, null, null)
        val server = AccountServer.start()
        try {
            AccountRepository.setApiUrls(listOf(server.url))
            settings.saveLoginResponse(AccountRepository.signUpEmail("b@mail.example", "secret1", null).blockingGet(), AttributionSource.UNDEFINED)
            val attribution = object : AttributionDataRepository2 {
                override suspend fun getAttributionData() = mutableMapOf<String, String>()
                override suspend fun loadLocal(): String? = null
                override suspend fun attribute(data: String, source: AttributionSource) {}
                override fun save(response: AccountResponse) {}
            }
            val vm = AccountBalanceDetailsVM(settings, attribution, analytics)
            assertFalse(runBlocking { vm.isAutoRenewalEnabled.first() })

            vm.toggleAutoRenew(true)
            idleUntil { !vm.showLoading.value }

            // The stored account's flow brings the answer to its collectors.
            assertTrue(runBlocking { withTimeout(5000) { vm.isAutoRenewalEnabled.first { it } } })
        } finally {
            server.stop()
        }
    }

    @Test
    fun debugLogsGoToTheIntakeInNumberedParts() {
        val intake = AnalyticsIntake.start()
        try {
            store.preferredMetricUrl = intake.url
            val api = Retrofit.Builder().baseUrl(intake.url).build().create(AnalyticsApi::class.java)
            val noAttribution = object : AttributionDataRepository2 {
                override suspend fun getAttributionData() = mutableMapOf<String, String>()
                override suspend fun loadLocal(): String? = null
                override suspend fun attribute(data: String, source: AttributionSource) {}
                override fun save(response: AccountResponse) {}
            }
            val logger = AppLogger().apply {
                settingsStore = store
                analytics = AnalyticsTracker2(
                    context, AccountRepository2(context), store, AnalyticsEventCache(),
                    AnalyticsRemoteRepositoryImpl(object : NetworkStateProvider {
                        override val state = MutableStateFlow<NetworkState>(NetworkState.Available)
                    }, api, store), noAttribution,
                )
            }
            // Nothing collected in memory: the stored logs of the last connection go up.
            store.logs = "x".repeat(9000)

            DebugVM(logger).sendLogs()

            val parts = listOf(intake.next(20)!!, intake.next(20)!!).sortedBy { it.params["logs"].toString().take(6) }
            assertEquals(listOf("OpenVPNLogs", "OpenVPNLogs"), parts.map { it.name })
            assertEquals("Part1:" + "x".repeat(8096), parts[0].params["logs"])
            assertEquals("Part2:" + "x".repeat(904), parts[1].params["logs"])
            assertEquals(parts[0].params["logsSessionId"], parts[1].params["logsSessionId"])
        } finally {
            intake.stop()
        }
    }
}
