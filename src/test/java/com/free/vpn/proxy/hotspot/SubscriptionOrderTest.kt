package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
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
import server.config.AppConfigServer
import server.payment.PaymentServer

/** A subscription order of the started app, through the payment engine, against the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionOrderTest {
    private val app = RuntimeEnvironment.getApplication() as PandaApp
    @Volatile private var paid = false
    private val payments = PaymentServer.start { paid }
    private val documents = HashMap<String, String>()
    private val configServer = AppConfigServer.start(documents)

    @After
    fun stop() {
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

    @Test
    fun anOrderStaysUnpaidUntilTheProcessingReportsItPaid() {
        // The library's configs as the config server sends them: one Alipay QR processing of an
        // engine that sends its requests as GET queries.
        documents["processings_new"] = """{"processings":[{"id":"p1","type":"h5","enabled":true,"flow(s)":"alipay_qr",""" +
            """"availability":"all","create_url":"${payments.url}create","check_url":"${payments.url}check","weight":1}]}"""
        documents["engines"] = """{"engines":[{"type":"h5","check":{"request_type":"get"}}]}"""
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // The account domains, as ConfigSyncer hands them to the payment library.
        val library = app.container.vpnLibrary.get() as DefaultConnectionManager
        library.fetch(LibInfo(listOf(configServer.url), Remote.PROCESSINGS_NEW, Remote.ENGINES, Remote.CURRENCIES))
        val manager = library.repository as ProcessingManager
        val repository = manager.repository
        idleUntil { runBlocking { repository.getConfigById("h5") } != null }
        val channels = library.connectionConfig as PaymentChannelViewModel
        // The pay channels of the loaded processings (before any config: Alipay and Wechat).
        idleUntil { channels.availableChannels.value == listOf(PayMethod2.Alipay) }

        // The subscription screen (it hands itself to the payment host), its pay method and order
        // (BaseSubscriptionFragment.createOrder).
        val navigation = activity.findNavController(R.id.world)
        navigation.navigate(R.id.open_subscriptions)
        idleUntil { navigation.currentDestination?.id == R.id.dest_subscription }
        channels.selectChannel(PayMethod2.Alipay)
        val host = app.container.processingManager.get() as ActivityHost
        assertTrue(host.fragment is PaywallSubscriptionsFragment)
        val order = Order("vip_month", "VIP", 30f, null, null, false, null, null, "default", null)
        val created = host.createOrder(order).test()
        idleUntil { created.valueCount() == 1 }
        // The QR/pay screen shows the order's payment link.
        val qr = activity.supportFragmentManager.findFragmentById(R.id.world)!!.childFragmentManager.primaryNavigationFragment
        val link = ((qr as ShowQrFragment).requireView() as TextView).text.toString()
        assertTrue(link, link.startsWith(payments.url + "pay/"))
        // The order is kept in the orders table, unpaid.
        assertEquals("NOTPAY", runBlocking { manager.orderDS.getOrder(order.orderRef!!) }!!.status)

        val unpaid = host.requestOrderStatus(order, true).blockingGet() as MainVmState
        assertEquals(OrderStatus.NOTPAY, unpaid.status)

        paid = true
        val success = host.requestOrderStatus(order, true).blockingGet() as MainVmState
        assertEquals(OrderStatus.SUCCESS, success.status)
        assertEquals("success", success.message)
        assertEquals("SUCCESS", runBlocking { manager.orderDS.getOrder(order.orderRef!!) }!!.status)
    }
}
