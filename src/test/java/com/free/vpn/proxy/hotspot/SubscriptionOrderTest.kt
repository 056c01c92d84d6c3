package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.AccountBalance
import com.free.vpn.proxy.hotspot.data.model.config.SectionText
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.dialog.BalancePaymentAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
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
import server.account.AccountServer
import server.config.AppConfigServer
import server.payment.PaymentServer

/** Orders of the started app (a subscription, a balance top-up), through the payment engine, against the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionOrderTest {
    private val app = RuntimeEnvironment.getApplication() as PandaApp
    private val account = AccountServer.start()
    @Volatile private var paid = false
    private val payments = PaymentServer.start { paid }
    private val documents = HashMap<String, String>()
    private val configServer = AppConfigServer.start(documents)

    @After
    fun stop() {
        account.stop()
        payments.stop()
        configServer.stop()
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
        // The pay channels of the loaded processings (before any config: Alipay and Wechat).
        idleUntil { (library.connectionConfig as PaymentChannelViewModel).availableChannels.value == listOf(PayMethod2.Alipay) }
        return activity to library
    }

    @Test
    fun anOrderStaysUnpaidUntilTheProcessingReportsItPaid() {
        // The subscription screen variant the config picked (price_conf), with one plan.
        val plan = SubscriptionConfigVariant.Item("vip_month", "VIP", 30f, null, true, false, null,
            SectionText(true, false, 0f, "VIP month", "VIP month"), null, null, null, null, null, null, true, null)
        app.appContainer.settingsStore.instance<SettingsStore3>().subscriptionConfigPref
            .set(SubscriptionConfigVariant("v1", 1, null, listOf(plan)), SettingsStore3.properties[6])
        val (activity, library) = launchWithAlipayProcessing()
        val manager = library.repository as ProcessingManager
        val channels = library.connectionConfig as PaymentChannelViewModel

        // The subscription screen shows the config's plan; its pay method and the order of the picked
        // plan (BaseSubscriptionFragment.createOrder).
        val navigation = activity.findNavController(R.id.world)
        navigation.navigate(R.id.open_subscriptions)
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.world)!!.childFragmentManager.primaryNavigationFragment
        idleUntil { screen() is PaywallSubscriptionsFragment }
        val paywall = screen() as PaywallSubscriptionsFragment
        val list = paywall.requireView().findViewById<RecyclerView>(R.id.sbs_list)!!
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!
        assertEquals("VIP month", row.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        channels.selectChannel(PayMethod2.Alipay)
        val host = app.container.processingManager.get() as ActivityHost
        paywall.createOrder(paywall.sbsAdapter.selectedItem)
        val order = paywall.order!!
        // The QR/pay screen shows the order's payment link.
        idleUntil { screen() is ShowQrFragment }
        val qr = screen()
        val link = ((qr as ShowQrFragment).requireView() as TextView).text.toString()
        assertTrue(link, link.startsWith(payments.url + "pay/"))
        // The order is kept in the orders table, unpaid.
        idleUntil { runBlocking { manager.orderDS.getOrder(order.orderRef!!) } != null }
        assertEquals("NOTPAY", runBlocking { manager.orderDS.getOrder(order.orderRef!!) }!!.status)

        val unpaid = host.requestOrderStatus(order, true).blockingGet() as MainVmState
        assertEquals(OrderStatus.NOTPAY, unpaid.status)

        paid = true
        val success = host.requestOrderStatus(order, true).blockingGet() as MainVmState
        assertEquals(OrderStatus.SUCCESS, success.status)
        assertEquals("success", success.message)
        assertEquals("SUCCESS", runBlocking { manager.orderDS.getOrder(order.orderRef!!) }!!.status)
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
        val order = runBlocking { dao.getNotPaidOrders(Long.MAX_VALUE) }.single()
        assertEquals(30f, order.originalAmount)
        assertEquals("NOTPAY", order.status)
        // The QR/pay screen shows the payment link that the processing answered for the order.
        idleUntil { screen() is ShowQrFragment }
        val qr = screen() as ShowQrFragment
        val link = (qr.requireView() as TextView).text.toString()
        assertTrue(link, link.startsWith(payments.url + "pay/"))
        idleUntil { false }
        assertTrue(topUp.childFragmentManager.fragments.none { it is BalancePaymentAcceptedDialog })
    }
}
