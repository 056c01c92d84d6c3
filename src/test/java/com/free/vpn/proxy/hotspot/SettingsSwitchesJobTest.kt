package com.free.vpn.proxy.hotspot

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.LogItem
import de.blinkt.openvpn.core.VpnStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/**
 * What the settings' switches change, from the start: split tunnelling leaves the ticked app out of
 * the connection's profile, the ticked apps show again, the server-location switch lets the servers
 * cascade leave a country, the phone-layout lock keeps the activity in portrait.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class SettingsSwitchesJobTest {

    private val app get() = RuntimeEnvironment.getApplication() as StubServersApp
    private val newYork = Server(city = "New York", country = "US", countryName = "United States", domain = "127.0.0.5",
        group = "radius", vip = true, config = "client\nremote 127.0.0.5 1194\n")

    @After
    fun stop() = app.stopServers()

    private fun screen(activity: MainActivity) = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun openSettings(activity: MainActivity): View {
        activity.tapInDrawer(activity.vb.drawer.icSettings)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return screen(activity).requireView()
    }

    private fun appRow(settings: View): View {
        val list = settings.findViewById<RecyclerView>(R.id.apps_list)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it)!! }
            .first { it.findViewById<TextView>(R.id.subtitle)!!.text == "org.example.browser" }
    }

    private fun back(activity: MainActivity): VpnFragment {
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { screen(activity) is VpnFragment }
        return screen(activity) as VpnFragment
    }

    private fun connectTo(main: VpnFragment, server: Server) {
        main.parentFragmentManager.setFragmentResult("server_result", bundleOf("server" to server))
        waitFor { main.vb.serverName.text == "${server.countryName}, ${server.city}" }
        if (main.vb.connectionState.text == ConnectionState.Connected.name) {
            main.vb.btnVpnAction.performClick()
            waitFor { main.vb.connectionState.text == ConnectionState.Idle.name }
        }
        main.vb.btnVpnAction.performClick()
        waitFor { main.vb.connectionState.text == ConnectionState.Connected.name }
    }

    @Test
    fun splitTunnellingLeavesTheTickedAppOutOfTheConnectionAndTheTickShowsAgain() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.browser"
            requestedPermissions = arrayOf(Manifest.permission.INTERNET)
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.browser"; name = "Browser" }
        })
        shadowOf(app.packageManager).setApplicationIcon("org.example.browser", ColorDrawable(Color.BLUE))
        ShadowVpnService.setPrepareResult(null)
        AccountRepository2(app).apply { saveString("radius_login", "user"); saveString("radius_pass", "secret") }
        val log = ArrayList<String>()
        VpnStatus.addLogListener(object : VpnStatus.LogListener {
            override fun newLog(logItem: LogItem) { log.add(logItem.message) }
        })
        val activity = app.launch()

        var settings = openSettings(activity)
        settings.findViewById<CompoundButton>(R.id.spit_tunelling_toggle)!!.isChecked = true
        appRow(settings).findViewById<View>(R.id.checkbox)!!.performClick()
        waitFor { AppPrefs.excludedAppsPrefs.getBoolean("org.example.browser", false) }
        var main = back(activity)
        connectTo(main, newYork)
        assertTrue(log.toString(), "Apps left out of the tunnel: org.example.browser" in log)

        // Reopened, the settings show the tick; with the switch off the app goes through the tunnel.
        settings = openSettings(activity)
        assertTrue(appRow(settings).findViewById<View>(R.id.checkbox)!!.isSelected)
        settings.findViewById<CompoundButton>(R.id.spit_tunelling_toggle)!!.isChecked = false
        main = back(activity)
        main.vb.btnVpnAction.performClick()
        waitFor { main.vb.connectionState.text == ConnectionState.Idle.name }
        log.clear()
        connectTo(main, newYork)
        assertTrue(log.toString(), log.isNotEmpty() && log.none { it.startsWith("Apps left out") })
    }

    /**
     * A server's failed try moves the cascade on: with the switch on to a server of the same class in
     * any country (the VIP ones left are in Japan), with it off within the country, else to a
     * server for the user's status (one in Germany for a user without VIP).
     */
    @Test
    fun theServerLocationSwitchLetsTheCascadeLeaveTheCountry() {
        ShadowVpnService.setPrepareResult(null)
        AccountRepository2(app).apply { saveString("radius_login", "user"); saveString("radius_pass", "secret") }
        val activity = app.launch()
        var main = screen(activity) as VpnFragment
        connectTo(main, newYork)
        VpnStatus.updateStateString("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED)
        waitFor { main.vb.serverName.text.startsWith("Japan, ") }

        openSettings(activity).findViewById<CompoundButton>(R.id.country_change_toggle)!!.performClick()
        assertEquals(false, AppPrefs.prefs.getBoolean("change_servers_location_enabled", true))
        main = back(activity)
        connectTo(main, newYork)
        VpnStatus.updateStateString("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED)
        waitFor { main.vb.serverName.text.startsWith("Germany, ") }
    }

    @Test
    fun thePhoneLayoutLockKeepsTheActivityInPortrait() {
        val activity = app.launch()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        openSettings(activity).findViewById<CompoundButton>(R.id.phone_layout_toggle)!!.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.launch().requestedOrientation)
    }
}
