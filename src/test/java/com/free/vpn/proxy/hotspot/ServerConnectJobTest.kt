package com.free.vpn.proxy.hotspot

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/**
 * From the start: a VIP subscriber (the sandbox's VIP subscription) picks Berlin from the synced
 * servers list, connects with the RADIUS login the account server gave the device, and disconnects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class ServerConnectJobTest {

    @Test
    fun aServerPickedFromTheSyncedListConnectsAndDisconnects() {
        val app = RuntimeEnvironment.getApplication() as StubServersApp
        try {
            ShadowVpnService.setPrepareResult(null)
            val settings = app.appContainer.appSettings.instance<AccountRepository2>()
            settings.setSandboxVipSubscription(Subscription(subscriptionStatus = SubscriptionStatus.ACTIVE))
            val activity = app.launch()
            fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.world)!!.childFragmentManager.primaryNavigationFragment
            val local = app.appContainer.serversLocalRepository.instance<DataRepository>()
            waitFor { settings.getString("radius_login").isNotBlank() && kotlinx.coroutines.runBlocking { local.getLocalServers() }.isNotEmpty() }

            (screen() as VpnFragment).vb.serverContainer.performClick()
            waitFor { screen() is CountryServersFragment && rowOf(screen()!!.requireView(), "Germany, Berlin") != null }
            rowOf(screen()!!.requireView(), "Germany, Berlin")!!.performClick()
            waitFor { screen() is VpnFragment && (screen() as VpnFragment).vb.serverName.text == "Germany, Berlin" }

            val main = screen() as VpnFragment
            main.vb.btnVpnAction.performClick()
            waitFor { main.vb.connectionState.text == ConnectionState.Connected.name }
            main.vb.btnVpnAction.performClick()
            waitFor { main.vb.connectionState.text == ConnectionState.Idle.name }
        } finally {
            app.stopServers()
        }
    }
}

/** The row (the parent) of the shown text [text] under [view]; null while none shows it. */
internal fun rowOf(view: View, text: String): View? =
    if (view is TextView && view.isShown && view.text == text) view.parent as View
    else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), text) }
    else null
