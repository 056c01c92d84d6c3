package com.superior.billing.impl.data.model.processing.common

import com.free.vpn.proxy.hotspot.ProcessingConfigResponseSerializer
import com.free.vpn.proxy.hotspot.ProcessingDtoSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/** The payment engine's processings list (lib_processings.json). */
@OptIn(InternalSerializationApi::class)
@Serializable(with = ProcessingConfigResponseSerializer::class)
data class ProcessingConfigResponse(val processings: List<ProcessingDTO>) {
    /** Used by the serializer; bit 0 of [seen1] tells that processings was read (required). */
    constructor(seen1: Int, processings: List<ProcessingDTO>?) : this(processings.orEmpty()) {
        if (seen1 and 1 != 1) throwMissingFieldException(seen1, 1, ProcessingConfigResponseSerializer.descriptor)
    }

    companion object {
        val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProcessingDtoSerializer) })
    }
}
