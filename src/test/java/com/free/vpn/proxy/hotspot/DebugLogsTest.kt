package com.free.vpn.proxy.hotspot

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.room.Room
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class DebugLogsTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    @Test
    fun theConnectionsLinesAreStoredWhenItEnds() {
        val context = RuntimeEnvironment.getApplication()
        val dao = Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        val store = SettingsStore3(context, RoomPreferenceDataStore(PlainText, dao), MigrationHost(context))
        val logger = AppLogger().apply { settingsStore = store }

        logger.write("connecting")
        logger.write("connected")
        logger.onDisconnect()

        assertEquals("connecting\nconnected", store.logs)
        assertTrue(logger.lines.isEmpty())
    }

    /** A connection from the started app: the engine's own log lines are kept with the app's when it ends. */
    @Test
    fun theEnginesLinesAreStoredWithTheConnection() {
        val app = RuntimeEnvironment.getApplication()
        ShadowVpnService.setPrepareResult(null)
        AccountRepository2(app).apply { saveString("radius_login", "user"); saveString("radius_pass", "secret") }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as VpnFragment
        screen.parentFragmentManager.setFragmentResult("server_result", bundleOf("server" to Server(city = "Frankfurt",
            countryName = "Germany", domain = "vpn.test", group = "radius", config = "client\nremote vpn.test 1194\n")))
        val store = (app as PandaApp).container.settingsStore.get() as SettingsStore3

        screen.vb.btnVpnAction.performClick()
        waitFor { screen.vb.connectionState.text == ConnectionState.Connected.name }
        screen.vb.btnVpnAction.performClick()
        waitFor { screen.vb.connectionState.text == ConnectionState.Idle.name }

        assertTrue(store.logs, store.logs.lines().any { it.startsWith("CONNECTED ") })
    }
}
