package com.free.vpn.proxy.hotspot

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.config.AppConfigServer
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import server.account.AccountServer
import server.analytics.AnalyticsIntake
import server.payment.PaymentServer
import server.servers.ServersListServer
import com.free.vpn.proxy.hotspot.app.PandaApp

/**
 * The background work from the start: the start enqueues each worker; built by the app's own
 * worker factories, the config sync stores the config replacement's documents, the servers sync
 * fills the servers table, and the push config sync leads to a shown push message whose tap opens
 * the app where its extras say, the subscription check refreshes the signed-in account, the order
 * check asks the processing about a stored unpaid order; a user's action reaches the analytics intake;
 * the boot receiver connects the VPN when the settings ask for it.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = app.appContainer.settingsStore.instance<SettingsStore3>()

    private fun pointConfigAt(url: String) = settings.configApiUrlsPref.set(listOf(url), SettingsStore3::configApiUrls)

    @Test
    fun theStartEnqueuesEachWorkerAndTheSyncsStoreWhatTheReplacementsServe() {
        for (worker in listOf(ConfigSyncWorker::class, ServersSyncWorker::class, PushConfigSyncWorker::class,
                OrderCheckerWorker::class, SubscriptionCheckWorker::class)) {
            assertTrue(worker.simpleName, WorkManager.getInstance(app).getWorkInfosByTag(worker.java.name).get().isNotEmpty())
        }
        val config = AppConfigServer.start(mapOf("faqConfig" to """{"items":[]}"""))
        try {
            pointConfigAt(config.url)
            assertEquals(ListenableWorker.Result.success(), runWorker(app, ConfigSyncWorker::class.java))
            assertNotNull(settings.faqConfig)
        } finally {
            config.stop()
        }
        val servers = ServersListServer.start(app.appContainer.serversCypher.instance(),
            listOf(Server(city = "Berlin", country = "DE", countryName = "Germany", domain = "127.0.0.2", group = "radius")))
        try {
            pointConfigAt(servers.url)
            assertEquals(ListenableWorker.Result.success(), runWorker(app, ServersSyncWorker::class.java))
            val stored = runBlocking { app.appContainer.serversLocalRepository.instance<DataRepository>().getLocalServers() }
            assertEquals(listOf("Berlin"), stored.map { it.city })
        } finally {
            servers.stop()
        }
    }

    @Test
    fun aSyncedOneTimePushMessageIsShownAndItsTapOpensTheMainScreen() {
        val config = AppConfigServer.start(mapOf("pushConf/seo" to
            """{"notifications":[{"id":"n1","type":"one_time","titleEn":"Hello","subtitleEn":"A new server"}]}"""))
        try {
            pointConfigAt(config.url)
            assertEquals(ListenableWorker.Result.success(), runWorker(app, PushConfigSyncWorker::class.java))
        } finally {
            config.stop()
        }
        // The start's push scheduler enqueues the message's show worker under its key.
        val deadline = System.currentTimeMillis() + 10_000
        while (WorkManager.getInstance(app).getWorkInfosForUniqueWork("nf_n1").get().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("nf_n1").get().size)
        runWorker(app, OneTimePushNotificationShowWorker::class.java, workDataOf("push_message_id" to "nf_n1"))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString("android.title") == "Hello" }
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("main", tap.getStringExtra("action_intent"))
        assertEquals("n1", tap.getStringExtra("notification_id"))
        assertEquals("one_time", tap.getStringExtra("notification_type"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.world)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is VpnFragment)
    }

    @Test
    fun openingTheDrawerReachesTheAnalyticsIntake() {
        val intake = AnalyticsIntake.start()
        try {
            settings.preferredMetricUrl = intake.url
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            activity.vb.toolbar.btnNav.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val names = generateSequence { intake.next(10) }.map { it.name }
            assertTrue(names.any { it == "DrawerStateChanged" })
        } finally {
            intake.stop()
        }
    }

    @Test
    fun theSubscriptionCheckStoresTheAccountTheServerHolds() {
        val server = AccountServer.start()
        try {
            AccountRepository.setApiUrls(listOf(server.url))
            AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
            val accounts = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
            accounts.saveLoginResponse(AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet(), AttributionSource.UNDEFINED)
            // The stored account goes stale; the session token stays.
            accounts.saveAccount(Account(success = true))
            assertEquals(ListenableWorker.Result.success(), runWorker(app, SubscriptionCheckWorker::class.java))
            assertEquals("user@mail.example", accounts.getAccount()?.user?.email)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theOrderCheckAsksTheProcessingAboutAStoredUnpaidOrder() {
        val checked = mutableListOf<String>()
        val payments = PaymentServer.start { synchronized(checked) { checked += it }; false }
        val config = AppConfigServer.start(StubServersApp.paymentDocuments("", payments.url))
        try {
            val library = (app as PandaApp).container.vpnLibrary.get() as DefaultConnectionManager
            library.fetch(LibInfo(listOf(config.url), Remote.PROCESSINGS_NEW, Remote.ENGINES, Remote.CURRENCIES))
            val manager = library.repository as ProcessingManager
            // The order is created once the library has loaded this processing (a library kept from
            // an earlier start may still hold an older one).
            val deadline = System.currentTimeMillis() + 10_000
            // The order is made off the main thread, whose looper this loop keeps running.
            var session: Job? = null
            while (runBlocking { manager.orderDS.getOrder("klna_check") } == null && System.currentTimeMillis() < deadline) {
                if (session?.isActive != true && runBlocking { manager.repository.getConfigById("h5") } != null) {
                    session = CoroutineScope(Dispatchers.IO).launch {
                        manager.startSession(OrderRequest("vip_month", "VIP", 30f, "klna_check", "CNY", emptyList()), PayMethod2.Alipay, null)
                    }
                }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The order was created two hours ago and is still unpaid.
            val stored = runBlocking { manager.orderDS.getOrder("klna_check") }!!
            runBlocking { manager.orderDS.upsert(stored.copy(createdAt = stored.createdAt - 7_200_000)) }

            assertEquals(ListenableWorker.Result.success(), runWorker(app, OrderCheckerWorker::class.java))
            assertEquals(listOf("klna_check"), synchronized(checked) { checked.toList() })
            assertEquals("NOTPAY", runBlocking { manager.orderDS.getOrder("klna_check") }!!.status)
        } finally {
            payments.stop()
            config.stop()
        }
    }

    @Test
    fun theBootBroadcastConnectsTheVpnOnlyWithAutoConnectOnBootOn() {
        AccountRepository2(app).apply { saveString("radius_login", "user"); saveString("radius_pass", "secret") }
        val connection = app.appContainer.vpnConnectionProvider.instance<ConnectManager>()
        connection.cascadeController.serverEvents.value = Server(city = "Frankfurt", countryName = "Germany",
            domain = "vpn.test", group = "radius", config = "client\nremote vpn.test 1194\n")
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionState.Idle, connection.state.value)

        app.appContainer.preferenceDataStore.instance<RoomPreferenceDataStore>().putBoolean("auto_connect_on_boot", true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val deadline = System.currentTimeMillis() + 20_000
        while (connection.state.value != ConnectionState.Connected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(ConnectionState.Connected, connection.state.value)
    }
}
