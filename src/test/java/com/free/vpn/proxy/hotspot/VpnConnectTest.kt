package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.components.dialog.VpnErrorDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/**
 * The main screen's connect button, from the started app: with a server picked (the servers list's
 * "server_result"), a tap shows Connected and a second Idle; without credentials the engine's
 * refusal shows the error dialog. The VPN permission counts as granted (VpnService.prepare null).
 */
@RunWith(RobolectricTestRunner::class)
class VpnConnectTest {

    @Test
    fun tapConnectsTapDisconnectsFailureShowsErrorDialog() {
        val app = RuntimeEnvironment.getApplication()
        ShadowVpnService.setPrepareResult(null)
        val settings = AccountRepository2(app).apply { saveString("radius_login", "user"); saveString("radius_pass", "secret") }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as VpnFragment

        screen.parentFragmentManager.setFragmentResult("server_result", bundleOf("server" to Server(city = "Frankfurt",
            countryName = "Germany", domain = "vpn.test", group = "radius", config = "client\nremote vpn.test 1194\n")))
        waitFor { screen.vb.serverName.text == "Germany, Frankfurt" }

        // The button carries its word, and its colour tells the state.
        fun buttonColor() = (screen.vb.btnVpnAction.background as ColorDrawable).color
        assertEquals(app.getString(R.string.connect), (screen.vb.btnVpnAction.getChildAt(0) as TextView).text)
        assertEquals(app.getColor(R.color.vpn_button_idle), buttonColor())
        screen.vb.btnVpnAction.performClick()
        waitFor { screen.vb.connectionState.text == ConnectionState.Connected.name }
        assertEquals(app.getColor(R.color.vpn_button_connected), buttonColor())
        screen.vb.btnVpnAction.performClick()
        waitFor { screen.vb.connectionState.text == ConnectionState.Idle.name }
        assertEquals(app.getColor(R.color.vpn_button_idle), buttonColor())

        settings.saveString("radius_pass", "")
        screen.vb.btnVpnAction.performClick()
        waitFor { screen.childFragmentManager.findFragmentByTag("VpnErrorDialog") is VpnErrorDialog }
    }

    /** The account's offers (upgrade to VIP, personal servers) reach the main screen's state. */
    @Test
    fun theAccountsOffersReachTheMainScreensState() {
        val app = RuntimeEnvironment.getApplication()
        val accounts = app.appContainer.appSettings.instance<AccountRepository2>()
        accounts.saveAccount(Account(success = true, canUpdateToVip = true, canPurchasePersonalServers = true))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as VpnFragment
        waitFor { screen.vm.viewState.value.let { it.showUpdateToVip && it.showPersonalServersPromo } }

        accounts.saveAccount(Account(success = true, canUpdateToVip = false, canPurchasePersonalServers = false))
        waitFor { screen.vm.viewState.value.let { !it.showUpdateToVip && !it.showPersonalServersPromo } }
    }
}

/** Lets the main looper and the app's coroutines run until [done] holds (20 s at most). */
internal fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue(done())
}
