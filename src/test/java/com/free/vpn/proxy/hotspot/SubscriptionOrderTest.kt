package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.AccountBalance
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.config.SectionText
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.dialog.BalancePaymentAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.SubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.account.AccountServer
import server.config.AppConfigServer
import server.payment.PaymentServer

/** Orders of the started app (a subscription, a balance top-up), through the payment engine, against the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionOrderTest {
    private val app = RuntimeEnvironment.getApplication() as PandaApp
    @Volatile private var paid = false
    private val account = AccountServer.start { paid }
    private val payments = PaymentServer.start { paid }
    private val documents = HashMap<String, String>()
    private val configServer = AppConfigServer.start(documents)

    @After
    fun stop() {
        account.stop()
        payments.stop()
        configServer.stop()
        (app as? StubServersApp)?.stopServers()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * The launcher's start, whose payment library is handed the config server (as ConfigSyncer hands
     * it the account domains) serving one Alipay QR processing of an engine that sends GET queries.
     */
    private fun launchWithAlipayProcessing(): Pair<MainActivity, DefaultConnectionManager> {
        documents["processings_new"] = """{"processings":[{"id":"p1","type":"h5","enabled":true,"flow(s)":"alipay_qr",""" +
            """"availability":"all","create_url":"${payments.url}create","check_url":"${payments.url}check","weight":1}]}"""
        documents["engines"] = """{"engines":[{"type":"h5","check":{"request_type":"get"}}]}"""
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val library = app.container.vpnLibrary.get() as DefaultConnectionManager
        library.fetch(LibInfo(listOf(configServer.url), Remote.PROCESSINGS_NEW, Remote.ENGINES, Remote.CURRENCIES))
        idleUntil { runBlocking { (library.repository as ProcessingManager).repository.getConfigById("h5") } != null }
        // The library is process-wide: wait until it holds this test's processing, not an earlier test's.
        idleUntil { runBlocking { (library.repository as ProcessingManager).repository.getEnabledServers() }.any { it.createOrderUrl == "${payments.url}create" } }
        // The pay channels of the loaded processings (before any config: Alipay and Wechat).
        idleUntil { (library.connectionConfig as PaymentChannelViewModel).availableChannels.value == listOf(PayMethod2.Alipay) }
        return activity to library
    }

    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.world)!!.childFragmentManager.primaryNavigationFragment

    /**
     * The started app's subscriptions, opened from the drawer, showing the plan of the config's
     * subscription screen variant. The plan is StubServersApp's config document, stored as the config
     * loader stores it, since the test without an account runs without the stub servers.
     */
    private fun openSubscriptions(): Triple<MainActivity, DefaultConnectionManager, PaywallSubscriptionsFragment> {
        val plan = SubscriptionConfigVariant.Item("vip_month", "VIP", 30f, null, true, false, null,
            SectionText(true, false, null, "VIP month", "VIP month"), null, null, null, null, null, null, true, null)
        app.appContainer.settingsStore.instance<SettingsStore3>().subscriptionConfigPref
            .set(SubscriptionConfigVariant("v1", 1, null, listOf(plan)), SettingsStore3.properties[6])
        val (activity, library) = launchWithAlipayProcessing()
        activity.vb.drawer.btnBuySubscription.performClick()
        idleUntil { screen(activity) is PaywallSubscriptionsFragment }
        val paywall = screen(activity) as PaywallSubscriptionsFragment
        val plans = paywall.requireView().findViewById<RecyclerView>(R.id.sbs_list)!!
        idleUntil { plans.findViewHolderForAdapterPosition(0) != null }
        assertEquals("VIP month", plans.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        return Triple(activity, library, paywall)
    }

    /** Picks the pay method in the paywall's pay-methods panel and taps Buy. */
    private fun tapBuy(paywall: PaywallSubscriptionsFragment) {
        val panel = paywall.childFragmentManager.findFragmentById(R.id.payMethodsPanelFragment)!!.requireView()
        val methods = panel.findViewById<RecyclerView>(R.id.pay_methods)!!
        idleUntil { methods.findViewHolderForAdapterPosition(0) != null }
        methods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        panel.findViewById<View>(R.id.btn_create_order)!!.performClick()
    }

    @Test
    @Config(application = StubServersApp::class)
    fun aBoughtPlanStaysUnpaidUntilThePaymentProcessingReportsItPaid() {
        AccountRepository.setApiUrls(listOf(account.url))
        AccountRepository.signUpEmail("buyer@mail.example", "secret1", null).blockingGet()
        val response = AccountRepository.getTokenEmail("buyer@mail.example", "secret1").blockingGet()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(response, AttributionSource.UNDEFINED)
        val (activity, library, paywall) = openSubscriptions()

        // A signed-in user's Buy creates the order through the engine; the QR/pay screen shows its
        // payment link and QR code; the user goes back.
        fun buy(): OrderEntity {
            tapBuy(paywall)
            idleUntil { screen(activity) is ShowQrFragment }
            val qr = (screen(activity) as ShowQrFragment).requireView()
            val link = qr.findViewById<TextView>(R.id.link)!!.text.toString()
            assertTrue(link, link.startsWith(payments.url + "pay/"))
            val code = qr.findViewById<ImageView>(R.id.img_qr)!!
            idleUntil { code.drawable != null }
            assertTrue(code.drawable is BitmapDrawable)
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { screen(activity) === paywall && paywall.view != null }
            return runBlocking { (library.repository as ProcessingManager).orderDS.getOrder(paywall.order!!.orderRef!!) }!!
        }

        // The check right after creation finds the order unpaid: the paywall shows its message.
        val unpaid = buy()
        assertEquals("vip_month" to "NOTPAY", unpaid.productId to unpaid.status)
        val message = paywall.requireView().findViewById<TextView>(R.id.message_label)!!
        idleUntil { message.isShown }
        assertEquals(app.getString(R.string.paywall_message), message.text.toString())
        assertTrue(paywall.childFragmentManager.fragments.none { it is SubscriptionAcceptedDialog })
        assertEquals(VipStatus.None, settings.getVipStatus())

        // Once the processing reports the order paid, the check registers the subscription, stores the
        // order paid and the account with its VIP subscription, and the accepted dialog shows.
        paid = true
        buy()
        // The check after creation runs on its own: the order is stored paid once it has registered.
        val orders = (library.repository as ProcessingManager).orderDS
        val ref = paywall.order!!.orderRef!!
        idleUntil { runBlocking { orders.getOrder(ref) }!!.status == "SUCCESS" }
        val bought = runBlocking { orders.getOrder(ref) }!!
        assertEquals("SUCCESS", bought.status)
        idleUntil { paywall.childFragmentManager.fragments.any { it is SubscriptionAcceptedDialog } }
        assertTrue(paywall.childFragmentManager.fragments.any { it is SubscriptionAcceptedDialog })
        assertEquals(bought.orderId, settings.getAccount()!!.vipSubscription!!.orderRef)
        assertEquals(VipStatus.Vip, settings.getVipStatus())
    }

    @Test
    fun buyWithoutAnAccountOpensTheLogInInsteadOfAnOrder() {
        val (activity, _, paywall) = openSubscriptions()
        tapBuy(paywall)
        idleUntil { screen(activity) is LoginFragment }
        assertTrue("${screen(activity)}", screen(activity) is LoginFragment)
        assertEquals(null, paywall.order)
    }

    @Test
    fun aTopUpFromTheProfileCreatesAnOrderThatStaysUnpaid() {
        AccountRepository.setApiUrls(listOf(account.url))
        AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
        val response = AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet()
        val signedIn = response.account!!.copy(accountBalance = AccountBalance("0", 0.0, "CNY", emptyList(), false))
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(response.copy(account = signedIn), AttributionSource.UNDEFINED)
        app.appContainer.settingsStore.instance<SettingsStore3>().cashbackInfoShown = true
        val (activity, library) = launchWithAlipayProcessing()
        val manager = library.repository as ProcessingManager
        (library.connectionConfig as PaymentChannelViewModel).selectChannel(PayMethod2.Alipay)
        fun screen(): Fragment? = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

        activity.vb.drawer.btnAccount.performClick()
        idleUntil { screen() is ProfileFragment }
        idleUntil { settings.getAccount()?.accountBalance == null }
        settings.saveLoginResponse(response.copy(account = signedIn), AttributionSource.UNDEFINED)
        screen()!!.requireView().findViewById<View>(R.id.top_up_button)!!.performClick()
        idleUntil { screen() is BalanceTopUpFragment }
        val topUp = screen() as BalanceTopUpFragment
        topUp.requireView().findViewById<EditText>(R.id.amount)!!.setText("30")
        topUp.vb.topUpButton.performClick()
        idleUntil { topUp.childFragmentManager.fragments.any { it is SubscriptionPayMethodsDialog } }
        val dialog = topUp.childFragmentManager.fragments.first { it is SubscriptionPayMethodsDialog } as SubscriptionPayMethodsDialog
        dialog.requireDialog().findViewById<View>(R.id.btn_create_order)!!.performClick()

        // The top-up order is kept in the orders table, unpaid, and no payment is accepted.
        val dao = manager.orderDS
        idleUntil { runBlocking { dao.getNotPaidOrders(Long.MAX_VALUE) }.isNotEmpty() }
        val order = runBlocking { dao.getNotPaidOrders(Long.MAX_VALUE) }.single { it.productId != "vip_month" }
        assertEquals(30f, order.originalAmount)
        assertEquals("NOTPAY", order.status)
        // The QR/pay screen shows the payment link that the processing answered for the order.
        idleUntil { screen() is ShowQrFragment }
        val link = (screen() as ShowQrFragment).requireView().findViewById<TextView>(R.id.link)!!.text.toString()
        assertTrue(link, link.startsWith(payments.url + "pay/"))
        idleUntil { false }
        assertTrue(topUp.childFragmentManager.fragments.none { it is BalancePaymentAcceptedDialog })
    }
}
