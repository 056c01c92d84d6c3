package com.free.vpn.proxy.hotspot

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings from the started app: the drawer's settings icon, split tunnelling and its app list. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    @Test
    fun drawerOpensSettingsWhereSplitTunnellingAndAnExcludedAppPersist() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.browser"
            requestedPermissions = arrayOf(Manifest.permission.INTERNET)
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.browser"; name = "Browser" }
        })
        shadowOf(app.packageManager).setApplicationIcon("org.example.browser", ColorDrawable(Color.BLUE))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.tapInDrawer(activity.vb.drawer.icSettings)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment
        assertTrue("screen: $screen", screen is SettingsFragment)
        val root = screen!!.requireView()

        val toggle = root.findViewById<CompoundButton>(R.id.spit_tunelling_toggle)!!
        val before = AppPrefs.isSplitTunnelingEnabled
        assertEquals(before, toggle.isChecked)
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!before, AppPrefs.isSplitTunnelingEnabled)

        val list = root.findViewById<RecyclerView>(R.id.apps_list)!!
        for (i in 0 until 50) {
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it)!! }
            .first { it.findViewById<TextView>(R.id.subtitle)!!.text == "org.example.browser" }
        row.findViewById<android.view.View>(R.id.checkbox)!!.performClick()
        for (i in 0 until 50) {
            if (AppPrefs.excludedAppsPrefs.contains("org.example.browser")) break
            Thread.sleep(20)
        }
        assertTrue(AppPrefs.excludedAppsPrefs.getBoolean("org.example.browser", false))
    }

    private fun install(name: String, label: String?, vararg permissions: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            requestedPermissions = if (label == "Calculator") null else arrayOf(*permissions)
            applicationInfo = ApplicationInfo().apply { packageName = name; this.name = label; nonLocalizedLabel = label }
        })
        shadowOf(app.packageManager).setApplicationIcon(name, ColorDrawable(Color.BLUE))
    }

    private fun openSettings(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.tapInDrawer(activity.vb.drawer.icSettings)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun screen(activity: MainActivity) = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    /** The split-tunnelling list: apps that use the network, by label; not this app, not the store. */
    @Test
    fun theAppListLeavesOutThisAppTheStoreAndAppsWithoutNetwork() {
        install("org.example.zebra", "Zebra", Manifest.permission.INTERNET)
        install("org.example.atlas", "Atlas", Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        install("org.example.offline", "Offline", Manifest.permission.CAMERA)
        install("com.android.vending", "Store", Manifest.permission.INTERNET)
        install("org.example.calc", "Calculator")
        val list = screen(openSettings()).requireView().findViewById<RecyclerView>(R.id.apps_list)!!
        for (i in 0 until 50) {
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val shown = (0 until list.childCount).map { list.getChildAt(it)!!.findViewById<TextView>(R.id.subtitle)!!.text.toString() }
        assertEquals(listOf("org.example.atlas", "org.example.calc", "org.example.zebra"), shown)
    }

    /** Server-location change and browser links stay as set after a restart; without links the main screen has no websites shortcut. */
    @Test
    fun togglesPersistAcrossARestart() {
        var root = screen(openSettings()).requireView()
        root.findViewById<CompoundButton>(R.id.country_change_toggle)!!.performClick()
        root.findViewById<CompoundButton>(R.id.links_toggle)!!.performClick()
        assertEquals(false, AppPrefs.prefs.getBoolean("change_servers_location_enabled", true))
        assertEquals(false, AppPrefs.prefs.getBoolean("browser_links_allowed", true))

        val activity = openSettings()
        root = screen(activity).requireView()
        assertEquals(false, root.findViewById<CompoundButton>(R.id.country_change_toggle)!!.isChecked)
        assertEquals(false, root.findViewById<CompoundButton>(R.id.links_toggle)!!.isChecked)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, screen(activity).requireView().findViewById<android.view.View>(R.id.btn_websites)!!.isShown)
    }
}
