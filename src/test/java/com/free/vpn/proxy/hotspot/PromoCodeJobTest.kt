package com.free.vpn.proxy.hotspot

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The paywall's promo code in the started app: an empty code is refused, a code gets the account server's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class PromoCodeJobTest {
    private val app = RuntimeEnvironment.getApplication() as StubServersApp

    @After
    fun tearDown() = app.stopServers()

    @Test
    fun thePaywallsPromoCodeButtonSendsTheCodeAndShowsTheAnswer() {
        val activity = app.launch()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        idleUntil { settings.getAccount() != null }
        // Another user's invite code is a promo code.
        val invite = AccountRepository.signUpEmail("friend@mail.example", "secret1", null).blockingGet().account!!.user!!.promoCode!!.code!!
        activity.navController.navigate(activity.launchSubscriptions())
        fun screen() = activity.screen()
        idleUntil { screen()?.view != null }
        val paywall = screen() as PaywallSubscriptionsFragment

        fun send(code: String): String {
            paywall.requireView().findViewById<View>(R.id.btn_have_promo_code)!!.performClick()
            idleUntil { paywall.childFragmentManager.findFragmentByTag("PromoCodeDialog")?.view != null }
            val dialog = paywall.childFragmentManager.findFragmentByTag("PromoCodeDialog")!!.requireView()
            dialog.findViewById<EditText>(R.id.promo_code_field)!!.setText(code)
            dialog.findViewById<View>(R.id.btn_apply)!!.performClick()
            idleUntil { paywall.childFragmentManager.findFragmentByTag("PromoCodeResultDialog")?.view != null }
            val result = paywall.childFragmentManager.findFragmentByTag("PromoCodeResultDialog")!!.requireView()
            val text = result.findViewById<TextView>(R.id.message)!!.text.toString()
            result.findViewById<View>(R.id.btn_ok)!!.performClick()
            idleUntil { paywall.childFragmentManager.findFragmentByTag("PromoCodeResultDialog") == null }
            return text
        }

        // An empty code stays in the dialog, refused in its field.
        paywall.requireView().findViewById<View>(R.id.btn_have_promo_code)!!.performClick()
        idleUntil { paywall.childFragmentManager.findFragmentByTag("PromoCodeDialog")?.view != null }
        val dialog = paywall.childFragmentManager.findFragmentByTag("PromoCodeDialog")!!
        dialog.requireView().findViewById<View>(R.id.btn_apply)!!.performClick()
        assertEquals(app.getString(R.string.promo_code_is_empty), dialog.requireView().findViewById<EditText>(R.id.promo_code_field)!!.error)
        dialog.requireView().findViewById<View>(R.id.btn_close)!!.performClick()
        idleUntil { paywall.childFragmentManager.findFragmentByTag("PromoCodeDialog") == null }

        assertEquals("Promo code not found", send("000000"))
        assertEquals(app.getString(R.string.promo_code_applied, invite), send(invite))
    }
}
