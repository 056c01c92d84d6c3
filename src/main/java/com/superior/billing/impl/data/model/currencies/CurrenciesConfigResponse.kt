package com.superior.billing.impl.data.model.currencies

import com.free.vpn.proxy.hotspot.CurrenciesConfigResponseSerializer
import com.free.vpn.proxy.hotspot.CurrencySerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/** The payment engine's currency table (lib_currencies.json): rates by currency name. */
@OptIn(InternalSerializationApi::class)
data class CurrenciesConfigResponse(val exchangeRates: List<Currency>) {
    /** Used by the serializer; bit 0 of [seen1] tells that exchange_rates was read (required). */
    @Suppress("UNCHECKED_CAST")
    constructor(seen1: Int, exchangeRates: List<Any?>?) : this(exchangeRates.orEmpty() as List<Currency>) {
        if (seen1 and 1 != 1) throwMissingFieldException(seen1, 1, CurrenciesConfigResponseSerializer.descriptor)
    }

    data class Currency(val name: String, val value: Float) {
        /** Used by the serializer; both name (bit 0) and value (bit 1) are required. */
        constructor(seen1: Int, name: String?, value: Float) : this(name.orEmpty(), value) {
            if (seen1 and 3 != 3) throwMissingFieldException(seen1, 3, CurrencySerializer.descriptor)
        }
    }

    companion object {
        val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CurrencySerializer) })
    }
}
