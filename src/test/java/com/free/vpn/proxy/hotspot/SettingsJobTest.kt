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

        activity.vb.drawer.icSettings.performClick()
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
}
