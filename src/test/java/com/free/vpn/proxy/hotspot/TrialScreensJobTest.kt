package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.config.TrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialCompletedDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialDailyExpiredDialogType1
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import server.account.AccountServer
import java.time.Duration

/** The trial's count, the trial-ended and daily-expired dialogs and the sandbox menu, from the started app. */
@RunWith(RobolectricTestRunner::class)
class TrialScreensJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(vararg extras: String): MainActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras.forEach { launch.putExtra(it, true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theTrialEndedNotificationShowsTheCompletedDialogWhoseBuyOpensSubscriptions() {
        val activity = start("promo_session_ended")
        val dialog = activity.supportFragmentManager.findFragmentByTag("TrialCompletedDialog") as TrialCompletedDialog
        assertTrue(dialog.requireDialog().isShowing)

        dialog.requireView().findViewById<View>(R.id.btn_buy)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("screen: ${activity.screen()}", activity.screen() is PaywallSubscriptionsFragment)
        assertTrue((activity.supportFragmentManager.findFragmentByTag("TrialCompletedDialog") as DialogFragment?)?.isAdded != true)
    }

    @Test
    fun theSandboxMenuShowsOnlyOnceASandboxAccountHasSignedIn() {
        assertTrue(start().vb.drawer.btnSandbox.visibility != View.VISIBLE)

        val server = AccountServer.start()
        try {
            AccountRepository.setApiUrls(listOf(server.url))
            val response = AccountRepository.signUpEmail(AccountRepository2.SANDBOX_EMAILS[0], "secret1", null).blockingGet()
            app.appContainer.appSettings.instance<AccountRepository2>().saveLoginResponse(response, AttributionSource.Account)
        } finally {
            server.stop()
        }
        val store = app.appContainer.settingsStore.instance<SettingsStore3>()
        store.trialConfig = TrialConfig(listOf(TrialVariant("default", 1, TrialType.Default), TrialVariant("daily", 1, TrialType.Recurrent)))
        val activity = start()
        assertTrue(activity.vb.drawer.btnSandbox.visibility == View.VISIBLE)
        activity.tapInDrawer(activity.vb.drawer.btnSandbox)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sandbox = activity.screen() as SandboxFragment
        // Its options: the sandbox subscriptions and the configs' variants.
        assertEquals(9, sandbox.adapter.itemCount)
        val rows = (sandbox.requireView() as ViewGroup).children.filterIsInstance<RecyclerView>().single()
        fun tapRow(position: Int) {
            rows.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // With no sandbox subscription stored, the week row only refreshes the list.
        tapRow(1)
        waitFor { ShadowToast.getTextOfLatestToast() == "Subscription expire date updated!" }
        // The trial variant's row offers the config's variants; the picked one is stored and shown.
        tapRow(4)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("daily", store.trialVariant?.id)
        assertEquals(TextString("daily"), (sandbox.adapter.items[4] as ContextMenuItem).description)
    }

    /** PandaApp with a 3-second trial stored before its start, whose trial controller reads the length once. */
    class ShortTrialApp : PandaApp() {
        override fun onCreate() {
            settingsStore.trialSessionDurationPref.set(3000L, SettingsStore3.properties[31])
            super.onCreate()
        }
    }

    /** Signs in a trial user, picks a server on the main screen and taps connect. */
    private fun connectTrialUser(): VpnFragment {
        ShadowVpnService.setPrepareResult(null)
        val settings = app.appContainer.appSettings.instance<AccountRepository2>()
        settings.saveString("radius_login", "user")
        settings.saveString("radius_pass", "secret")
        settings.setSandboxSubscription(Subscription(subscriptionStatus = SubscriptionStatus.TRIAL))
        val screen = start().screen() as VpnFragment
        screen.parentFragmentManager.setFragmentResult("server_result", bundleOf("server" to Server(city = "Frankfurt",
            countryName = "Germany", domain = "vpn.test", group = "radius", config = "client\nremote vpn.test 1194\n")))
        waitFor { screen.vb.serverName.text == "Germany, Frankfurt" }
        screen.vb.btnVpnAction.performClick()
        return screen
    }

    @Test
    @Config(application = ShortTrialApp::class)
    fun aTrialUsersConnectionCountsTheTrialDownAndDropsWhenItHasRunOut() {
        val store = app.appContainer.settingsStore.instance<SettingsStore3>()
        val screen = connectTrialUser()
        val trial = app.appContainer.trialController.instance<TrialViewModel>()
        waitFor { trial.trialStateFlow.value.trialState == DailyTrialState.Active && trial.trialTimeFlow.value < 3000L }
        // The count runs out: the trial expires, the connection drops, and a new start finds it expired.
        waitFor { trial.trialStateFlow.value.trialState == DailyTrialState.Expired }
        waitFor { screen.vb.connectionState.text == ConnectionState.Idle.name }
        waitFor { store.trialRecord?.lastState == DailyTrialState.Expired }
        assertEquals(0L, trial.trialTimeFlow.value)
    }

    /** PandaApp with a 2-second daily (Recurrent) trial variant stored before its start. */
    class DailyTrialApp : PandaApp() {
        override fun onCreate() {
            settingsStore.trialSessionDurationPref.set(2000L, SettingsStore3.properties[31])
            settingsStore.trialVariantPref.set(TrialVariant("daily", 1, TrialType.Recurrent), SettingsStore3.properties[15])
            super.onCreate()
        }
    }

    @Test
    @Config(application = DailyTrialApp::class)
    fun aDailyTrialThatRunsOutForTheDayShowsTheDailyExpiredDialogWhoseOkOpensSubscriptions() {
        val screen = connectTrialUser()
        val activity = screen.requireActivity() as MainActivity
        waitFor { activity.supportFragmentManager.findFragmentByTag("TrialDailyExpiredDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("TrialDailyExpiredDialog") as TrialDailyExpiredDialogType1
        assertTrue(dialog.requireDialog().isShowing)
        waitFor { screen.vb.connectionState.text == ConnectionState.Idle.name }

        dialog.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("screen: ${activity.screen()}", activity.screen() is PaywallSubscriptionsFragment)
        assertTrue(!dialog.isAdded)
    }
}
