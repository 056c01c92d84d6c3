package com.free.vpn.proxy.hotspot

import android.app.NotificationManager
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.lanvenor.vpn.oxy.dot.hot.R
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
import server.servers.ServersListServer

/**
 * The background work from the start: the start enqueues each worker; built by the app's own
 * worker factories, the config sync stores the config replacement's documents, the servers sync
 * fills the servers table, and the push config sync leads to a shown push message whose tap opens
 * the app where its extras say, the subscription check refreshes the signed-in account; a user's
 * action reaches the analytics intake.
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
}
