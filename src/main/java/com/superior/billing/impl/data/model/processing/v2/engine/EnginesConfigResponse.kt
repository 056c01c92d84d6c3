package com.superior.billing.impl.data.model.processing.v2.engine

import com.free.vpn.proxy.hotspot.EngineDtoSerializer
import com.free.vpn.proxy.hotspot.EnginesConfigResponseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.throwMissingFieldException

/** The payment engines (lib_engines.json); an entry of the list may be null. */
@OptIn(InternalSerializationApi::class)
@Serializable(with = EnginesConfigResponseSerializer::class)
data class EnginesConfigResponse(val engines: List<EngineDTO?>) {
    /** Used by the serializer; bit 0 of [seen1] tells that engines was read (required). */
    constructor(seen1: Int, engines: List<EngineDTO?>?) : this(engines.orEmpty()) {
        if (seen1 and 1 != 1) throwMissingFieldException(seen1, 1, EnginesConfigResponseSerializer.descriptor)
    }

    companion object {
        val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(EngineDtoSerializer.nullable) })
    }
}
