package com.free.vpn.proxy.hotspot

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/**
 * From the start: a VIP subscriber (the sandbox's VIP subscription) picks Berlin from the synced
 * servers list, connects with the RADIUS login the account server gave the device, and disconnects;
 * with no server chosen, the connect button's tap leaves the pick to the connection, which takes a
 * synced server for the user's status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class ServerConnectJobTest {

    private val app get() = RuntimeEnvironment.getApplication() as StubServersApp
    private lateinit var activity: MainActivity

    @After
    fun stop() = app.stopServers()

    private fun screen() = activity.screen()

    private fun start(vip: Boolean) {
        ShadowVpnService.setPrepareResult(null)
        val settings = app.appContainer.appSettings.instance<AccountRepository2>()
        if (vip) settings.setSandboxVipSubscription(Subscription(subscriptionStatus = SubscriptionStatus.ACTIVE))
        activity = app.launch()
        val local = app.appContainer.serversLocalRepository.instance<DataRepository>()
        waitFor { settings.getString("radius_login").isNotBlank() && kotlinx.coroutines.runBlocking { local.getLocalServers() }.isNotEmpty() }
    }

    private fun pick(row: String): VpnFragment {
        activity.tapServerRow(row)
        waitFor { screen() is VpnFragment }
        return screen() as VpnFragment
    }

    /** Connects, checks that the shown server is the connection's, of the VIP class [vip], and disconnects. */
    private fun connectAndDisconnect(main: VpnFragment, vip: Boolean) {
        tap(main.vb.btnVpnAction)
        waitFor { main.vb.connectionState.text == ConnectionState.Connected.name }
        val server = (main.vm.provider as ConnectManager).cascadeController.serverEvents.value!!
        assertEquals(vip, server.vip)
        assertEquals("${server.countryName}, ${server.city}", main.vb.serverName.text)
        tap(main.vb.btnVpnAction)
        waitFor { main.vb.connectionState.text == ConnectionState.Idle.name }
    }

    @Test
    fun aServerPickedFromTheSyncedListConnectsAndDisconnects() {
        start(vip = true)
        val main = pick("Germany, Berlin")
        waitFor { main.vb.serverName.text == "Germany, Berlin" }
        connectAndDisconnect(main, vip = false)
    }

    /** The base list's default (optimal) entry hands back no server: the connection picks a base server. */
    @Test
    fun aUserWithoutVipConnectsThroughTheDefaultEntry() {
        start(vip = false)
        val main = pick("Germany, Frankfurt")
        assertEquals(null, (main.vm.provider as ConnectManager).cascadeController.serverEvents.value)
        connectAndDisconnect(main, vip = false)
    }

    @Test
    fun aVipUserWithNoServerChosenGetsAVipServer() {
        start(vip = true)
        connectAndDisconnect(screen() as VpnFragment, vip = true)
    }
}

/** From the VPN screen, opens the servers list and taps its row that shows [text]. */
internal fun MainActivity.tapServerRow(text: String) {
    tap((screen() as VpnFragment).vb.serverContainer)
    waitFor { screen() is CountryServersFragment && rowOf(screen()!!.requireView(), text) != null }
    tap(rowOf(screen()!!.requireView(), text)!!)
}

/** The row (the parent) of the shown text [text] under [view]; null while none shows it. */
internal fun rowOf(view: View, text: String): View? =
    if (view is TextView && view.isShown && view.text == text) view.parent as View
    else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), text) }
    else null
