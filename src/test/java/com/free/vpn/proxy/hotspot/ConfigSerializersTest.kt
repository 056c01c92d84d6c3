package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.MainAppConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.google.gson.Gson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ConfigSerializersTest {
    private fun <T> roundTrip(serializer: KSerializer<T>, document: String): T {
        val value = Json.decodeFromString(serializer, document)
        assertEquals(document, Json.encodeToString(serializer, value))
        return value
    }

    @Test
    fun currenciesDocumentRoundTrips() {
        val rates = roundTrip(CurrenciesConfigResponseSerializer,
            """{"exchange_rates":[{"name":"USD","value":1.0},{"name":"CNY","value":7.25}]}""")
        assertEquals(7.25f, rates.exchangeRates[1].value)
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(CurrenciesConfigResponseSerializer, """{"exchange_rates":[{"name":"USD"}]}""")
        }
    }

    @Test
    fun processingsDocumentRoundTrips() {
        val config = roundTrip(ProcessingConfigResponseSerializer,
            """{"processings":[{"id":"p1","type":"alipay","enabled":true,"commission":1.5,"flow(s)":"qr",""" +
                """"create_url":"https://pay.example/create","weight":3,"split":[1,"a"]}]}""")
        val processing = config.processings.single()
        assertEquals("qr", processing.flows)
        assertEquals(null, processing.host)
    }

    @Test
    fun engineRequestAndCheckStepsRoundTrip() {
        val request = roundTrip(RequestConfigResponseSerializer,
            """{"request_type":"post","params":["amount","order_id"],""" +
                """"sign":{"pattern":"{amount}{order_id}","algorithm":"md5","sorted":true},"headers":{"X-App":"1"}}""")
        assertEquals(emptyMap<String, String>(), request.extraKeys)
        val check = roundTrip(CheckStepConfigSerializer,
            """{"response_keys":{"code":"status_code","code_success":{"type":"exact","value":"0"}}}""")
        assertEquals("trade_no", check.keys.transactionId)
        roundTrip(ManualRedirectStepSerializer, """{"scraping_js":"run()","intermediate_steps":["a","b"]}""")
    }

    @Test
    fun appConfigDocumentRoundTrips() {
        val document = """{"trialConfig":{"variants":[{"id":"t1","weight":2,"type":"Recurrent"}]},"runtimeEx":true,""" +
            """"ipShuffle":false,"invite_link":"https://invite.example/a","vpn_exclude_apps":["com.example.bank"]}"""
        val gson = Gson()
        val config = gson.fromJson(document, MainAppConfig::class.java)
        assertEquals(TrialType.Recurrent, config.trialConfig!!.variants!!.single().type)
        assertEquals(listOf("com.example.bank"), config.excludeAppsList)
        assertEquals(config, gson.fromJson(gson.toJson(config), MainAppConfig::class.java))
    }

    @Test
    fun remoteAppConfigRoundTripsAsJsonTree() {
        // The fetched app config is kept as a JSON tree; JsonElementSerializer and JsonObjectSerializer carry it.
        val tree = roundTrip(JsonElementSerializer, """{"trialConfig":{"variants":[{"id":"t1","weight":2}]},""" +
            """"runtimeEx":true,"ratio":0.5,"invite_link":null,"vpn_exclude_apps":["com.example.bank"]}""")
        val variant = tree.jsonObject["trialConfig"]!!.jsonObject["variants"]!!.jsonArray.single().jsonObject
        assertEquals("t1", variant["id"]!!.jsonPrimitive.content)
        assertEquals(tree, Json.decodeFromString(JsonObjectSerializer, tree.toString()))
    }
}
