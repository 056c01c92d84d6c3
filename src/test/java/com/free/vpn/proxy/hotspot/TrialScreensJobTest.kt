package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialCompletedDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.account.AccountServer

/** The trial-ended notification's dialog and the sandbox menu, from the started app. */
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

    private fun MainActivity.screen(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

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
        val activity = start()
        assertTrue(activity.vb.drawer.btnSandbox.visibility == View.VISIBLE)
        activity.vb.drawer.btnSandbox.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("screen: ${activity.screen()}", activity.screen() is SandboxFragment)
    }
}
