package com.free.vpn.proxy.hotspot

import kotlinx.serialization.json.Json

/** An order's price as the orders table keeps it: as asked, as the processing charges it, and in USD. */
data class OrderAmounts(
    val originalAmount: Float,
    val processingAmount: Float?,
    val usdAmount: Float?,
    val convertedUsdAmount: Float?,
)

/**
 * Converts an order's price with the engine's currency table (lib_currencies.json, each rate in
 * units of the currency per US dollar) into the processing's currency, adding its commission in
 * percent. An amount whose rate is missing is null.
 */
class AmountCalculator(private val assets: AssetJsonReader) {

    private val json = Json { ignoreUnknownKeys = true }

    private fun rates(): Map<String, Float> {
        val text = assets.readAssetText("lib_currencies.json") ?: return emptyMap()
        return json.decodeFromString(CurrenciesConfigResponseSerializer, text)
            .exchangeRates.associate { it.name.uppercase() to it.value }
    }

    fun calculate(price: Float, currency: String, processing: ProcessingModel): OrderAmounts {
        val rates = rates() + ("USD" to 1f)
        val target = (processing.currency ?: currency).uppercase()
        val usd = rates[currency.uppercase()]?.let { price / it }
        val processingAmount = if (target == currency.uppercase()) price * (1 + processing.commission / 100)
        else rates[target]?.let { rate -> usd?.let { it * rate * (1 + processing.commission / 100) } }
        val convertedUsd = rates[target]?.let { rate -> processingAmount?.let { it / rate } }
        return OrderAmounts(price, processingAmount, usd, convertedUsd)
    }
}
