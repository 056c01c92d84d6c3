package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.account.AccountServer
import server.analytics.AnalyticsIntake
import server.config.AppConfigServer
import server.countries.CountriesServer
import server.payment.PaymentServer
import server.servers.ServersListServer

/**
 * PandaApp as the start runs it with the stub servers (tests take it with
 * `@Config(application = StubServersApp::class)`): the servers start on localhost and the app's stored
 * URL settings point at them, then PandaApp's own start runs. The config domains list holds the config
 * server, then the servers-list server (each asks them in turn); the servers list is stubs/server/servers/servers.json.
 */
open class StubServersApp : PandaApp() {
    lateinit var config: AppConfigServer
    lateinit var servers: ServersListServer
    lateinit var account: AccountServer
    lateinit var analyticsIntake: AnalyticsIntake
    lateinit var countries: CountriesServer
    lateinit var payments: PaymentServer
    /** Whether the account and payment stand-ins take an order as paid: never as the start runs; only a test sets it. */
    @Volatile var isPaid: (String) -> Boolean = { false }
    /** The documents the config server serves: [CONFIG] and the payment library's; a test may serve another in their place. */
    val configDocuments: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap(CONFIG)

    override fun onCreate() {
        val list = Gson().fromJson(File("../stubs/server/servers/servers.json").readText(), Array<Server>::class.java)
        servers = ServersListServer.start(container.serversCypher.get() as SecurityProvider, list.toList())
        payments = PaymentServer.start { isPaid(it) }
        config = AppConfigServer.start(configDocuments)
        configDocuments += paymentDocuments(config.url, payments.url)
        account = AccountServer.start { isPaid(it) }
        analyticsIntake = AnalyticsIntake.start()
        countries = CountriesServer.start(File("../stubs/server/countries/countries.json").readText())
        settingsStore.configApiUrls2 = listOf(config.url, servers.url)
        settingsStore.preferredMetricUrl = analyticsIntake.url
        AppPrefs.init(this)
        AccountRepository.setApiUrls(listOf(account.url))
        AppPrefs.prefs.edit().putString("countries_api_url", countries.url).apply()
        // The device's network reaches the internet (Robolectric's lacks the capability), so network-bound work runs.
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // WorkManager for this app, as a fresh process has it (its static instance may hold an earlier test's app).
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, workManagerConfiguration))
        super.onCreate()
    }

    fun stopServers() {
        listOf(config::stop, servers::stop, account::stop, analyticsIntake::stop, countries::stop, payments::stop).forEach { it() }
    }

    /** The last launch's activity, which a test turns (recreate) as the system rebuilds it. */
    lateinit var launched: ActivityController<MainActivity>

    /** The launcher's tap on the icon: MainActivity with the launch intent, the main looper run. */
    fun launch(): MainActivity {
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launched = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return launched.get().also { idleUntil { true } }
    }

    companion object {
        /**
         * The config documents (ConfigSyncer's names): the account web page, the cascade settings, the FAQ,
         * the subscription screen's one variant with its plans (VIP and general, a month each), the personal
         * servers screen's with its plan.
         */
        val CONFIG = mapOf(
            // The main config: the account web page, and a cross-promo banner shown to every device.
            "mainAppConfig/seo" to """{"account_web_link":"https://account.example/",""" +
                """"crossPromoConfig":{"enabled":true,"showConf":{"showType":"All","percentage":100},""" +
                """"promoUrl":"https://promo.example/cross?source=crosspromo","fallbackBannerResId":"img_promo_test"}}""",
            "serversCascadeConfig" to """{"enabled":true,"serverConnectTimeout":15000}""",
            "faqConfig" to "{}",
            "subscriptionScreenConfig/seo" to """{"subscriptions":[{"id":"v1","weight":1,"items":[{"productId":"vip_month",""" +
                """"productName":"VIP","price":30,"isVip":true,"isLifetime":false,"default":true,""" +
                """"t1":{"enabled":true,"hideIfNoDiscount":false,"textEN":"VIP month","textCN":"VIP month"}},""" +
                """{"productId":"month","productName":"Month","price":15,"isVip":false,"isLifetime":false,"default":false,""" +
                """"t1":{"enabled":true,"hideIfNoDiscount":false,"textEN":"Month","textCN":"Month"}}]}]}""",
            // The personal servers screen's one variant with one plan, a server for a month.
            "personalServersScreenConfig/seo" to """{"personalServersSubscriptions":[{"id":"ps1","weight":1,"items":[{"productIdSuffix":"l1",""" +
                """"period":"1month","amount":50,"special":false,"nameEN":"Personal server","nameCN":"Personal server","default":true}]}]}""",
        )

        /**
         * The payment library's documents: the account domains (this config server, where the library
         * fetches its configs), one Alipay QR processing whose orders go to [paymentUrl], its engine.
         */
        fun paymentDocuments(configUrl: String, paymentUrl: String) = mapOf(
            "accountDomainsList" to """{"domains":["$configUrl"]}""",
            "processings_new" to """{"processings":[{"id":"p1","type":"h5","enabled":true,"flow(s)":"alipay_qr",""" +
                """"availability":"all","create_url":"${paymentUrl}create","check_url":"${paymentUrl}check","weight":1}]}""",
            "engines" to """{"engines":[{"type":"h5","check":{"request_type":"get"}}]}""",
        )

        /** Runs the main looper until [done], at most about 6 s; each round moves its clock on by [step]. */
        fun idleUntil(step: java.time.Duration = java.time.Duration.ofMillis(20), done: () -> Boolean) {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idleFor(step)
                if (done()) return
                Thread.sleep(20)
            }
        }
    }
}

/** A user's tap: only on a shown view. */
fun tap(view: View) {
    assertTrue("$view", view.isShown)
    view.performClick()
}

/** Runs the main looper until [done], drawing the window's frames, which run the drawer's slides. */
fun MainActivity.drawUntil(done: () -> Boolean) {
    val root = window.decorView
    val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
    StubServersApp.idleUntil { root.draw(frame); done() }
}

/**
 * Opens the drawer from the toolbar's menu button and taps its [entry], which must show; an entry
 * that [closesDrawer] leaves once the drawer is closed, another with the drawer still open.
 */
fun MainActivity.tapInDrawer(entry: View, closesDrawer: Boolean = true) {
    tap(vb.toolbar.btnNav)
    drawUntil { drawerLayout!!.isDrawerOpen(GravityCompat.START) }
    tap(entry)
    if (closesDrawer) drawUntil { !drawerLayout!!.isDrawerOpen(GravityCompat.START) }
}

/** The screen that the activity's navigation host shows. */
fun MainActivity.screen(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
