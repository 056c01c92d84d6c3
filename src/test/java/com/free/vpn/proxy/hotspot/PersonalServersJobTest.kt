package com.free.vpn.proxy.hotspot

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.dialog.TryDedicatedDialog
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Personal servers in the started app: the offer, the servers list's row, and the plan's order against the payment stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class PersonalServersJobTest {
    private val app = RuntimeEnvironment.getApplication() as StubServersApp

    @After
    fun stop() = app.stopServers()

    @Test
    fun anAccountThatMayBuyPersonalServersIsOfferedThemAndItsOrderStaysUnpaid() {
        AccountRepository.signUpEmail("owner@mail.example", "secret1", null).blockingGet()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(AccountRepository.getTokenEmail("owner@mail.example", "secret1").blockingGet(), AttributionSource.UNDEFINED)
        val activity = app.launch()
        val manager = (app.container.vpnLibrary.get() as DefaultConnectionManager).repository as ProcessingManager
        idleUntil(Duration.ZERO) { runBlocking { manager.repository.getEnabledServers() }.any { it.createOrderUrl == "${app.payments.url}create" } }
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        fun screen() = host.primaryNavigationFragment

        // The main screen offers the personal servers; the offer's button opens their plans.
        idleUntil(Duration.ZERO) { host.findFragmentByTag("TryDedicatedDialog")?.view != null }
        val offer = host.findFragmentByTag("TryDedicatedDialog") as TryDedicatedDialog
        offer.requireView().findViewById<View>(R.id.btn_get)!!.performClick()
        idleUntil(Duration.ZERO) { screen() is PersonalServersSubsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(Duration.ZERO) { screen() is VpnFragment }

        // The servers list's first row leads to the same plans (the account has no personal server yet).
        (screen() as VpnFragment).vb.serverContainer.performClick()
        idleUntil(Duration.ZERO) { screen() is CountryServersFragment }
        val list = screen()!!.requireView()
        idleUntil(Duration.ZERO) { rowOf(list, app.getString(R.string.personal_servers_create)) != null }
        rowOf(list, app.getString(R.string.personal_servers_create))!!.performClick()
        idleUntil(Duration.ZERO) { screen() is PersonalServersSubsFragment }
        val subs = screen() as PersonalServersSubsFragment

        // The config's plan, picked; Buy with a pay method orders it, and the stand-in keeps it unpaid.
        val plans = subs.requireView().findViewById<RecyclerView>(R.id.plans)!!
        idleUntil(Duration.ZERO) { plans.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Personal server · 1month · 50.00", (plans.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        subs.requireView().findViewById<View>(R.id.btn_buy)!!.performClick()
        idleUntil(Duration.ZERO) { subs.childFragmentManager.fragments.any { it is SubscriptionPayMethodsDialog } }
        val dialog = subs.childFragmentManager.fragments.first { it is SubscriptionPayMethodsDialog } as SubscriptionPayMethodsDialog
        val methods = dialog.requireDialog().findViewById<RecyclerView>(R.id.pay_methods)!!
        idleUntil(Duration.ZERO) { methods.findViewHolderForAdapterPosition(0) != null }
        methods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.requireDialog().findViewById<View>(R.id.btn_create_order)!!.performClick()
        idleUntil(Duration.ZERO) { runBlocking { manager.orderDS.getNotPaidOrders(Long.MAX_VALUE) }.isNotEmpty() }
        val order = runBlocking { manager.orderDS.getNotPaidOrders(Long.MAX_VALUE) }.single()
        assertEquals(listOf("l1", 50f, "NOTPAY"), listOf(order.productId, order.originalAmount, order.status))
    }
}
