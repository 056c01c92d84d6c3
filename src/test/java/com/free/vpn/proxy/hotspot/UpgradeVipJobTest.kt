package com.free.vpn.proxy.hotspot

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.update_vip.UpdateToVipFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The upgrade of a general subscription to VIP in the started app, against the account and payment stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class UpgradeVipJobTest {
    private val app = RuntimeEnvironment.getApplication() as StubServersApp

    @After
    fun stop() = app.stopServers()

    @Test
    fun theUpgradeShowsAndOrdersThePriceOfTheDaysLeftOfTheGeneralPlan() {
        // A user whose general plan ("month", 15 a month; VIP is 30) was paid: the account may upgrade.
        AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet(), AttributionSource.UNDEFINED)
        app.isPaid = { it == "general-1" }
        val response = AccountRepository.registerSubscription(15, 0f, "month", "general-1").blockingGet()
        settings.saveLoginResponse(response, AttributionSource.UNDEFINED)
        app.isPaid = { false }
        val end = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(response.account!!.generalSubscription!!.endAtUtc)!!
        val days = ((end.time - System.currentTimeMillis()) / 86_400_000).toInt()
        val amount = ContextColors.formatAmount(days * 0.5f)

        val activity = app.launch()
        val library = app.container.vpnLibrary.get() as DefaultConnectionManager
        val manager = library.repository as ProcessingManager
        idleUntil(Duration.ZERO) { runBlocking { manager.repository.getEnabledServers() }.any { it.createOrderUrl == "${app.payments.url}create" } }
        fun screen() = activity.screen()

        // The drawer offers the upgrade; its screen shows the days left and the amount to pay.
        idleUntil(Duration.ZERO) { activity.vb.drawer.btnUpgradeVip.isVisible }
        assertTrue(activity.vb.drawer.btnUpgradeVip.isVisible)
        activity.tapInDrawer(activity.vb.drawer.btnUpgradeVip)
        idleUntil(Duration.ZERO) { screen() is UpdateToVipFragment }
        val upgrade = screen() as UpdateToVipFragment
        val view = upgrade.requireView()
        assertEquals(days.toString(), view.findViewById<TextView>(R.id.days_left)!!.text.toString())
        assertEquals(app.getString(R.string.payment_price_format, amount), view.findViewById<TextView>(R.id.tv_amount_value)!!.text.toString())

        // A pay method and Buy: the order of that amount is created and kept unpaid.
        val panel = upgrade.childFragmentManager.findFragmentById(R.id.pay_methods_panel)!!.requireView()
        val methods = panel.findViewById<RecyclerView>(R.id.pay_methods)!!
        idleUntil(Duration.ZERO) { methods.findViewHolderForAdapterPosition(0) != null }
        methods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        panel.findViewById<View>(R.id.btn_create_order)!!.performClick()
        idleUntil(Duration.ZERO) { screen() is ShowQrFragment }
        val order = runBlocking { manager.orderDS.getOrder(upgrade.order!!.orderRef!!) }!!
        assertEquals(listOf("updateVip", amount, "NOTPAY"), listOf(order.productId, ContextColors.formatAmount(order.originalAmount), order.status))
    }
}
