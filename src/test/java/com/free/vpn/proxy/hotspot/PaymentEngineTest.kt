package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.AlipayRedirect
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.CommonFlow
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.HttpStep
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.InnerExcashier
import androidx.room.Room
import com.superior.billing.impl.data.action.order.OrdersDB
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentEngineTest {
    private val json = JsonConverter.json

    @Test
    fun enginesDocumentDecodesItsStepsAndRoundTrips() {
        val document = """{"engines":[{"type":"h5","create":{"request_type":"post","params":["amount","order_id"]},""" +
            """"create_steps":[{"type":"http","response_keys":{"payment_url":["pay_link"]}},"alipay_redirect",""" +
            """{"type":"common","wechat":{"type":"alipay_inner_excashier","url_trigger":"/qr/"}}],""" +
            """"check_steps":[{"response_keys":{"status":"trade_state"}}],"pay_methods":{"alipay":"ali"},"extra_keys":{"mch":7}},null]}"""
        val config = json.decodeFromString(EnginesConfigResponseSerializer, document)
        val engine = config.engines[0]!!
        assertNull(config.engines[1])
        assertEquals("post", engine.create!!.method)
        assertEquals(listOf("pay_link"), (engine.createSteps[0] as HttpStep).keys.paymentUrl)
        assertEquals(AlipayRedirect, engine.createSteps[1])
        assertEquals(InnerExcashier("/qr/"), (engine.createSteps[2] as CommonFlow).wechat)
        assertEquals("trade_state", (engine.checkSteps.single() as HttpCheckStep).keys.status)
        assertEquals(mapOf("mch" to "7"), engine.extraKeys)
        assertEquals(config, json.decodeFromString(EnginesConfigResponseSerializer, json.encodeToString(EnginesConfigResponseSerializer, config)))
        // An engine with no elements takes the engine defaults: an http step, then the common redirect.
        val bare = Json.decodeFromString(EngineDtoSerializer, "{}")
        assertEquals(listOf(HttpStep(), RedirectPayMethodCommon()), bare.createSteps)
    }

    @Test
    fun ordersTableKeepsUnpaidOrdersUntilTheyArePaid() = runBlocking {
        val db = Room.databaseBuilder<OrdersDB>(RuntimeEnvironment.getApplication(), "ORDERS_DB_ROOM").build()
        val order = OrderEntity("o1", "s1", "vip_month", "VIP", 30f, 31.5f, null, 4.3f, "NOTPAY", "", "p1", 1_000L, "alipay", "{}")
        db.dao.upsert(order)
        db.dao.upsert(order.copy(orderId = "o2", status = "SUCCESS"))
        db.dao.upsert(order.copy(orderId = "o3", createdAt = 5_000L))
        assertEquals(listOf(order), db.dao.getNotPaidOrders(2_000L))
        db.dao.upsert(order.copy(status = "SUCCESS", transactionId = "t1"))
        assertEquals(emptyList<OrderEntity>(), db.dao.getNotPaidOrders(2_000L))
        assertEquals("t1", db.dao.getOrder("o1")!!.transactionId)
        db.close()
    }
}
