package com.free.vpn.proxy.hotspot

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialCompletedDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.TrialActivatedFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.google.android.material.tabs.TabLayout
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/**
 * From the start, a new user: the servers list sends them to the subscriptions screen, whose trial
 * button opens the trial sign-up; the new account has the trial. Connected, the trial's time counts
 * down on the main screen; when it has run out the connection stops and the notification's tap
 * shows the trial-completed dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DailyTrialJobTest.ShortTrialApp::class)
class DailyTrialJobTest {

    /** The start with a 3-second trial stored before it. */
    class ShortTrialApp : StubServersApp() {
        override fun onCreate() {
            settingsStore.trialSessionDurationPref.set(3000L, SettingsStore3.properties[31])
            super.onCreate()
        }
    }

    @Test
    fun aNewUserStartsTheTrialSeesItCountDownAndItsEndStopsTheConnection() {
        val app = RuntimeEnvironment.getApplication() as ShortTrialApp
        try {
            ShadowVpnService.setPrepareResult(null)
            val settings = app.appContainer.appSettings.instance<AccountRepository2>()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val activity = controller.get()
            fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.world)!!.childFragmentManager.primaryNavigationFragment
            fun view(id: Int) = screen()!!.requireView().findViewById<View>(id)!!
            val local = app.appContainer.serversLocalRepository.instance<DataRepository>()
            waitFor { settings.getString("radius_login").isNotBlank() && runBlocking { local.getLocalServers() }.isNotEmpty() }

            // A server of the list is for subscribers: the subscriptions screen offers the trial.
            activity.tapServerRow("Germany, Berlin")
            waitFor { screen() is PaywallSubscriptionsFragment }
            assertTrue(view(R.id.btn_try_trial).isShown)
            view(R.id.btn_try_trial).performClick()
            waitFor { screen() is SignUpFragment }
            (view(R.id.tab_layout) as TabLayout).getTabAt(1)!!.select()
            waitFor { true }
            (view(R.id.email_field) as EditText).setText("trial.user@mail.example")
            (view(R.id.email_password_field) as EditText).setText("secret1")
            (view(R.id.email_password_confirm_field) as EditText).setText("secret1")
            view(R.id.btn_create).performClick()
            waitFor { screen() is TrialActivatedFragment }
            assertEquals(SubscriptionStatus.TRIAL, settings.getCombinedSubscriptionStatus())
            view(R.id.connect_button).performClick()
            waitFor { screen() is VpnFragment }

            // A trial user's tap in the list opens the subscriptions too (only a VIP's pick comes back), so the
            // synced Berlin comes to the main screen as the list's pick. Connected, the time counts down as mm:ss.
            val main = screen() as VpnFragment
            val berlin = runBlocking { app.appContainer.serversLocalRepository.instance<DataRepository>().getLocalServers() }
                .first { it.city == "Berlin" }
            main.parentFragmentManager.setFragmentResult("server_result", bundleOf("server" to berlin))
            waitFor { main.vb.serverName.text == "Germany, Berlin" }
            main.vb.btnVpnAction.performClick()
            waitFor { main.vb.connectionState.text == ConnectionState.Connected.name }
            waitFor { main.vb.trialTime.isShown && main.vb.trialTime.text == "00:02" }
            waitFor { main.vb.trialTime.text == "00:01" }

            // Run out: the connection stops; the notification opens the trial-completed dialog.
            waitFor { main.vb.connectionState.text == ConnectionState.Idle.name }
            val manager = app.getSystemService(NotificationManager::class.java)
            waitFor { shadowOf(manager).allNotifications.any { it.contentIntent != null && shadowOf(it.contentIntent).savedIntent.hasExtra("promo_session_ended") } }
            val tap = shadowOf(manager).allNotifications.first { shadowOf(it.contentIntent).savedIntent.hasExtra("promo_session_ended") }
            controller.newIntent(shadowOf(tap.contentIntent).savedIntent)
            waitFor { (activity.supportFragmentManager.findFragmentByTag("TrialCompletedDialog") as TrialCompletedDialog?)?.dialog?.isShowing == true }
        } finally {
            app.stopServers()
        }
    }
}
