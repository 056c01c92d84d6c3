package com.free.vpn.proxy.hotspot

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.dialog.BalancePaymentAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.SubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Orders of the started app (a subscription, a balance top-up), through the payment engine, against the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class SubscriptionOrderTest {
    private val app = RuntimeEnvironment.getApplication() as StubServersApp
    private val payments get() = app.payments

    @After
    fun stop() = app.stopServers()

    /**
     * The launcher's start, whose config loader hands the payment library the account domains: the
     * config server, serving one Alipay QR processing of an engine that sends GET queries.
     */
    private fun launchWithAlipayProcessing(): Pair<MainActivity, DefaultConnectionManager> {
        val activity = app.launch()
        val library = app.container.vpnLibrary.get() as DefaultConnectionManager
        idleUntil(Duration.ZERO) { runBlocking { (library.repository as ProcessingManager).repository.getConfigById("h5") } != null }
        // The library is process-wide: wait until it holds this test's processing, not an earlier test's.
        idleUntil(Duration.ZERO) { runBlocking { (library.repository as ProcessingManager).repository.getEnabledServers() }.any { it.createOrderUrl == "${payments.url}create" } }
        // The pay channels of the loaded processings (before any config: Alipay and Wechat).
        idleUntil(Duration.ZERO) { (library.connectionConfig as PaymentChannelViewModel).availableChannels.value == listOf(PayMethod2.Alipay) }
        return activity to library
    }

    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.world)!!.childFragmentManager.primaryNavigationFragment

    /**
     * The started app's subscriptions, opened from the servers list, showing the plans of the config's
     * subscription screen variant.
     */
    private fun openSubscriptions(): Triple<MainActivity, DefaultConnectionManager, PaywallSubscriptionsFragment> {
        val (activity, library) = launchWithAlipayProcessing()
        // A user without VIP who picks a base server from the servers list is sent to the subscriptions.
        idleUntil(Duration.ZERO) { screen(activity) is VpnFragment }
        activity.tapServerRow("Germany, Berlin")
        idleUntil(Duration.ZERO) { screen(activity) is PaywallSubscriptionsFragment }
        val paywall = screen(activity) as PaywallSubscriptionsFragment
        val plans = paywall.requireView().findViewById<RecyclerView>(R.id.sbs_list)!!
        idleUntil(Duration.ZERO) { plans.findViewHolderForAdapterPosition(0) != null }
        assertEquals("VIP month", plans.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        return Triple(activity, library, paywall)
    }

    /** Picks the pay method in the paywall's pay-methods panel and taps Buy. */
    private fun tapBuy(paywall: PaywallSubscriptionsFragment) {
        val panel = paywall.childFragmentManager.findFragmentById(R.id.payMethodsPanelFragment)!!.requireView()
        val methods = panel.findViewById<RecyclerView>(R.id.pay_methods)!!
        idleUntil(Duration.ZERO) { methods.findViewHolderForAdapterPosition(0) != null }
        methods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        panel.findViewById<View>(R.id.btn_create_order)!!.performClick()
    }

    @Test
    fun aBoughtPlanStaysUnpaidUntilThePaymentProcessingReportsItPaid() {
        AccountRepository.signUpEmail("buyer@mail.example", "secret1", null).blockingGet()
        val response = AccountRepository.getTokenEmail("buyer@mail.example", "secret1").blockingGet()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(response, AttributionSource.UNDEFINED)
        val (activity, library, paywall) = openSubscriptions()

        // A signed-in user's Buy creates the order through the engine; the QR/pay screen shows its
        // payment link and QR code; the user goes back.
        fun buy(): OrderEntity {
            tapBuy(paywall)
            idleUntil(Duration.ZERO) { screen(activity) is ShowQrFragment }
            val qr = (screen(activity) as ShowQrFragment).requireView()
            val link = qr.findViewById<TextView>(R.id.link)!!.text.toString()
            assertTrue(link, link.startsWith(payments.url + "pay/"))
            val code = qr.findViewById<ImageView>(R.id.img_qr)!!
            idleUntil(Duration.ZERO) { code.drawable != null }
            assertTrue(code.drawable is BitmapDrawable)
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil(Duration.ZERO) { screen(activity) === paywall && paywall.view != null }
            return runBlocking { (library.repository as ProcessingManager).orderDS.getOrder(paywall.order!!.orderRef!!) }!!
        }

        // The check right after creation finds the order unpaid: the paywall shows its message.
        val unpaid = buy()
        assertEquals("vip_month" to "NOTPAY", unpaid.productId to unpaid.status)
        val message = paywall.requireView().findViewById<TextView>(R.id.message_label)!!
        idleUntil(Duration.ZERO) { message.isShown }
        assertEquals(app.getString(R.string.paywall_message), message.text.toString())
        assertTrue(paywall.childFragmentManager.fragments.none { it is SubscriptionAcceptedDialog })
        assertEquals(VipStatus.None, settings.getVipStatus())

        // Once the processing reports the order paid, the check registers the subscription, stores the
        // order paid and the account with its VIP subscription, and the accepted dialog shows.
        app.isPaid = { true }
        buy()
        // The check after creation runs on its own: the order is stored paid once it has registered.
        val orders = (library.repository as ProcessingManager).orderDS
        val ref = paywall.order!!.orderRef!!
        idleUntil(Duration.ZERO) { runBlocking { orders.getOrder(ref) }!!.status == "SUCCESS" }
        val bought = runBlocking { orders.getOrder(ref) }!!
        assertEquals("SUCCESS", bought.status)
        idleUntil(Duration.ZERO) { paywall.childFragmentManager.fragments.any { it is SubscriptionAcceptedDialog } }
        assertTrue(paywall.childFragmentManager.fragments.any { it is SubscriptionAcceptedDialog })
        assertEquals(bought.orderId, settings.getAccount()!!.vipSubscription!!.orderRef)
        assertEquals(VipStatus.Vip, settings.getVipStatus())
    }

    @Test
    fun backFromTheQrScreenBeforeItsCodeIsDrawnLeavesTheAppOnThePaywall() {
        AccountRepository.signUpEmail("buyer@mail.example", "secret1", null).blockingGet()
        val response = AccountRepository.getTokenEmail("buyer@mail.example", "secret1").blockingGet()
        (app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2).saveLoginResponse(response, AttributionSource.UNDEFINED)
        val (activity, _, paywall) = openSubscriptions()
        tapBuy(paywall)
        // The main thread runs one task at a time until the QR screen shows; its code is still being drawn
        // off the main thread when the user presses Back.
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.nanoTime() + 10_000_000_000
        while ((screen(activity) as? ShowQrFragment)?.view == null && System.nanoTime() < until) if (looper.isIdle) Thread.sleep(1) else looper.runOneTask()
        assertTrue("${screen(activity)}", screen(activity) is ShowQrFragment)
        // An exception that reaches the main thread would end the app.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        activity.onBackPressedDispatcher.onBackPressed()
        // The code drawn after the QR screen's view is gone is dropped: the app stays on the paywall.
        idleUntil(Duration.ZERO) { crashes.isNotEmpty() }
        thread.uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), crashes)
        assertTrue("${screen(activity)}", screen(activity) === paywall && paywall.requireView().isShown)
    }

    @Test
    fun buyWithoutAnAccountOpensTheLogInInsteadOfAnOrder() {
        // The device that never signed up has its session, no account.
        val (activity, _, paywall) = openSubscriptions()
        tapBuy(paywall)
        idleUntil(Duration.ZERO) { screen(activity) is LoginFragment }
        assertTrue("${screen(activity)}", screen(activity) is LoginFragment)
        assertEquals(null, paywall.order)
    }

    @Test
    fun aTopUpFromTheProfileCreatesAnOrderThatStaysUnpaid() {
        AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
        val response = AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(response, AttributionSource.UNDEFINED)
        app.appContainer.settingsStore.instance<SettingsStore3>().cashbackInfoShown = true
        val (activity, library) = launchWithAlipayProcessing()
        val manager = library.repository as ProcessingManager
        fun screen() = activity.screen()

        // The profile shows the balance the account stand-in keeps (none yet).
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil(Duration.ZERO) { screen() is ProfileFragment }
        val balance = screen()!!.requireView().findViewById<TextView>(R.id.current_balance_value)!!
        assertEquals("0.00" + app.getString(R.string.balance_unit), balance.text.toString())
        screen()!!.requireView().findViewById<View>(R.id.top_up_button)!!.performClick()
        idleUntil(Duration.ZERO) { screen() is BalanceTopUpFragment }
        val topUp = screen() as BalanceTopUpFragment
        // The user tops up 30, picks the dialog's pay method, then creates the order.
        fun topUp() {
            topUp.requireView().findViewById<EditText>(R.id.amount)!!.setText("30")
            topUp.vb.topUpButton.performClick()
            idleUntil(Duration.ZERO) { topUp.childFragmentManager.fragments.any { it is SubscriptionPayMethodsDialog } }
            val dialog = topUp.childFragmentManager.fragments.first { it is SubscriptionPayMethodsDialog } as SubscriptionPayMethodsDialog
            val methods = dialog.requireDialog().findViewById<RecyclerView>(R.id.pay_methods)!!
            idleUntil(Duration.ZERO) { methods.findViewHolderForAdapterPosition(0) != null }
            methods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            dialog.requireDialog().findViewById<View>(R.id.btn_create_order)!!.performClick()
        }
        topUp()

        // The top-up order is kept in the orders table, unpaid, and no payment is accepted.
        val dao = manager.orderDS
        idleUntil(Duration.ZERO) { runBlocking { dao.getNotPaidOrders(Long.MAX_VALUE) }.isNotEmpty() }
        val order = runBlocking { dao.getNotPaidOrders(Long.MAX_VALUE) }.single { it.productId != "vip_month" }
        assertEquals(30f, order.originalAmount)
        assertEquals("NOTPAY", order.status)
        // The QR/pay screen shows the payment link that the processing answered for the order.
        idleUntil(Duration.ZERO) { screen() is ShowQrFragment }
        val link = (screen() as ShowQrFragment).requireView().findViewById<TextView>(R.id.link)!!.text.toString()
        assertTrue(link, link.startsWith(payments.url + "pay/"))
        idleUntil(Duration.ZERO) { false }
        assertTrue(topUp.childFragmentManager.fragments.none { it is BalancePaymentAcceptedDialog })

        // A top-up that the processing reports paid: the account stand-in adds it to the balance and
        // keeps it as a transaction, which the app stores and the top-up screen shows.
        app.isPaid = { true }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(Duration.ZERO) { screen() === topUp && topUp.view != null }
        topUp()
        idleUntil(Duration.ZERO) { settings.getAccount()?.accountBalance?.transaction.orEmpty().isNotEmpty() }
        val paid = settings.getAccount()!!.accountBalance!!
        assertEquals(listOf(30.0), paid.transaction!!.map { it.amount })
        idleUntil(Duration.ZERO) { screen() is ShowQrFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(Duration.ZERO) { screen() === topUp && topUp.view != null }
        assertEquals("30.00" + app.getString(R.string.main_tool_currency), topUp.vb.currentBalanceValue.text.toString())
    }
}
