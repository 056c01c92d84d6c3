package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialVariant
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialFragment
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The welcome screen (the in-app action's destination), then the tutorial's start screen, from the started app. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTutorialJobTest {
    private val connect = ActionDetails(TutorialStep.Idle, "Connect", "Next", "Skip", "Tap to connect")
    private val servers = ActionDetails(TutorialStep.ServerList, "Servers", "Next", null, "Pick a country")

    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val store = app.appContainer.settingsStore.instance<SettingsStore3>()
        store.tutorialConfig = TutorialConfig(TextBundle("Done", "Done"), listOf(connect, servers), emptyList())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("in_app_action", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.tap(id: Int) {
        screen()!!.requireView().findViewById<android.view.View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun welcomeLeadsToTheTutorialStartWhoseStartShowsTheFirstStepOnTheMainScreen() {
        val activity = start()
        val store = activity.appContainer.settingsStore.instance<SettingsStore3>()
        assertTrue("screen: ${activity.screen()}", activity.screen() is WelcomeFragment)
        val users = { activity.screen()!!.requireView().findViewById<TextView>(R.id.users_count)!!.text.removePrefix("Users: ").toString().toInt() }
        // The counters start from the screen's numbers and tick up once a second.
        val first = users()
        assertTrue("users: $first", first in 11532348..11532352)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(users() > first)

        activity.tap(R.id.btn_welcome_continue)
        assertTrue(store.welcomeScreenShown)
        assertTrue("screen: ${activity.screen()}", activity.screen() is StartTutorialFragment)

        activity.tap(R.id.btn_primary)
        assertTrue("screen: ${activity.screen()}", activity.screen() is VpnFragment)
        assertEquals(TutorialState.Shown(connect), activity.mainVm.tutorialController.state.value)
        assertTrue(store.startTutorialShownPref.get(SettingsStore3.properties[25]))
    }

    @Test
    fun skippingAtTheTutorialStartHidesItAndTheWelcomeNoLongerLeadsThere() {
        val activity = start()
        activity.tap(R.id.btn_welcome_continue)
        activity.tap(R.id.btn_secondary)
        assertTrue("screen: ${activity.screen()}", activity.screen() is VpnFragment)
        assertEquals(TutorialState.Hidden, activity.mainVm.tutorialController.state.value)

        activity.navController.navigate(R.id.welcomeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        activity.tap(R.id.btn_welcome_continue)
        assertTrue("screen: ${activity.screen()}", activity.screen() is VpnFragment)
    }

    /** A trial user offered the welcome trial who has not seen it: the start's subscription check opens the welcome screen. */
    @Test
    @Config(application = StubServersApp::class)
    fun theStartOpensTheWelcomeScreenForATrialUserOfferedTheWelcomeTrial() = welcomeAtStart(accountServerUp = true)

    /** The session check fails three times (no account server): the failure is swallowed and the welcome screen still opens. */
    @Test
    @Config(application = StubServersApp::class)
    fun aFailedSubscriptionCheckStillOpensTheWelcomeScreen() = welcomeAtStart(accountServerUp = false)

    private fun welcomeAtStart(accountServerUp: Boolean) {
        val app = RuntimeEnvironment.getApplication() as StubServersApp
        try {
            if (!accountServerUp) app.account.stop()
            app.appContainer.appSettings.instance<AccountRepository2>()
                .setSandboxSubscription(Subscription(subscriptionStatus = SubscriptionStatus.TRIAL))
            app.appContainer.settingsStore.instance<SettingsStore3>()
                .welcomeTrialVariantPref.set(WelcomeTrialVariant("a", 1, true), SettingsStore3.properties[13])
            val activity = app.launch()
            StubServersApp.idleUntil { activity.screen() is WelcomeFragment }
            assertTrue("screen: ${activity.screen()}", activity.screen() is WelcomeFragment)
        } finally {
            app.stopServers()
        }
    }
}
