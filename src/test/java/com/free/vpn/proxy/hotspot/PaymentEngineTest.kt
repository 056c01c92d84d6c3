package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.AlipayRedirect
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.CommonFlow
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.HttpStep
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.InnerExcashier
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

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
}
