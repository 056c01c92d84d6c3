package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.servers.ServersListServer

/**
 * The servers screen from the start: the main screen's server entry opens it, pull-to-refresh syncs
 * the list from the servers replacement into Room and shows it in the base and VIP tabs, a country
 * with several cities opens them, and a VIP user's pick goes back to the main screen as "server_result".
 */
@RunWith(RobolectricTestRunner::class)
class ServerPickTest {

    private val servers = listOf(
        Server(city = "Berlin", country = "DE", countryName = "Germany", domain = "127.0.0.2", group = "radius"),
        Server(city = "Tokyo", country = "JP", countryName = "Japan", domain = "127.0.0.3", group = "radius", vip = true),
        Server(city = "Osaka", country = "JP", countryName = "Japan", domain = "127.0.0.4", group = "radius", vip = true),
    )

    private fun shownTexts(view: View): List<String> =
        if (view is TextView && view.isShown) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else emptyList()

    private fun rowOf(view: View, text: String): View? =
        if (view is TextView && view.isShown && view.text == text) view.parent as View
        else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), text) }
        else null

    @Test
    fun theServersScreenSyncsListsAndHandsThePickToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The replacement encrypts with the app's servers cipher; the app's servers URL setting points at it.
        val stub = ServersListServer.start(app.appContainer.serversCypher.instance(), servers)
        try {
            app.appContainer.settingsStore.instance<SettingsStore3>()
                .configApiUrlsPref.set(listOf(stub.url), SettingsStore3::configApiUrls)
            app.appContainer.appSettings.instance<AccountRepository2>()
                .saveAccount(Account(success = true, vipStatus = VipStatus.Vip))
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.world)!!
            fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment
            idleUntil { screen() is VpnFragment }
            // The main screen's server entry.
            (screen() as VpnFragment).vb.serverContainer.performClick()
            idleUntil { screen() is CountryServersFragment }
            val view = screen()!!.requireView()

            // Pull-to-refresh (the gesture's listener) syncs from the replacement into Room.
            val refresh = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            idleUntil { "Germany, Berlin" in shownTexts(view) }
            assertTrue(shownTexts(view).toString(), "Germany, Berlin" in shownTexts(view))
            val stored = runBlocking { app.appContainer.serversLocalRepository.instance<DataRepository>().getLocalServers() }
            assertEquals(listOf("Berlin", "Osaka", "Tokyo"), stored.map { it.city }.sorted())

            val pager = view.findViewById<ViewPager2>(R.id.pager)!!
            pager.setCurrentItem(1, false)
            // A country with several cities opens its cities.
            idleUntil { "Japan" in shownTexts(view) }
            rowOf(view, "Japan")!!.performClick()
            idleUntil { screen() is CityServersFragment }
            val cities = screen()!!.requireView()
            idleUntil { "Japan, Tokyo" in shownTexts(cities) }
            assertEquals(listOf("Japan, Tokyo", "Japan, Osaka"), shownTexts(cities))
            rowOf(cities, "Japan, Tokyo")!!.performClick()
            idleUntil { screen() is VpnFragment }

            // The pick ("server_result") is the main screen's server.
            val main = screen() as VpnFragment
            idleUntil { main.vb.serverName.text.toString() == "Japan, Tokyo" }
            assertEquals("Japan, Tokyo", main.vb.serverName.text.toString())
        } finally {
            stub.stop()
        }
    }

    @Test
    @Config(application = StubServersApp::class)
    fun aVipEntryOpensSubscriptionsForAUserWithoutVip() {
        val app = RuntimeEnvironment.getApplication() as StubServersApp
        try {
            val activity = app.launch()
            val host = activity.supportFragmentManager.findFragmentById(R.id.world)!!
            fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment
            (screen() as VpnFragment).vb.serverContainer.performClick()
            idleUntil { screen() is CountryServersFragment }
            val view = screen()!!.requireView()
            // The VIP tab lists what the start synced from the servers replacement.
            view.findViewById<ViewPager2>(R.id.pager)!!.setCurrentItem(1, false)
            idleUntil { "United States, New York" in shownTexts(view) }
            rowOf(view, "United States, New York")!!.performClick()
            idleUntil { screen() is PaywallSubscriptionsFragment }
            assertTrue("${screen()}", screen() is PaywallSubscriptionsFragment)
        } finally {
            app.stopServers()
        }
    }
}
