package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A screen that the user comes back to binds its new view (its old binding is released): its entries work again. */
@RunWith(RobolectricTestRunner::class)
class ScreenReturnTest {
    @Test
    fun theMainScreenReturnedToByBackStillOpensTheServers() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.world)!!
        fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        fun openServers() {
            screen()!!.requireView().findViewById<View>(R.id.server_container)!!.performClick()
            idle()
            assertTrue("${screen()}", screen() is CountryServersFragment)
        }
        idle()
        assertTrue("${screen()}", screen() is VpnFragment)
        openServers()

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue("${screen()}", screen() is VpnFragment)
        openServers()
    }
}
