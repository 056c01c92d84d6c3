package com.superior.billing.impl.data.model.order

import com.free.vpn.proxy.hotspot.OrderExtraEntitySerializer
import com.free.vpn.proxy.hotspot.ParamKeyPairEntitySerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

/** An extra value of an order: key and value are required, param_key is optional. */
@OptIn(InternalSerializationApi::class)
data class OrderExtraEntity(val key: String, val paramKey: ParamKeyPairEntity? = null, val value: String) {
    /** Used by the serializer; bits 0 (key) and 2 (value) of [seen1] must be set. */
    constructor(seen1: Int, key: String?, paramKey: ParamKeyPairEntity?, value: String?) :
        this(key.orEmpty(), paramKey, value.orEmpty()) {
        if (seen1 and 5 != 5) throwMissingFieldException(seen1, 5, OrderExtraEntitySerializer.descriptor)
    }

    /** The form parameter and the query parameter that carry the value; both required. */
    data class ParamKeyPairEntity(val formParam: String, val getParam: String) {
        constructor(seen1: Int, formParam: String?, getParam: String?) : this(formParam.orEmpty(), getParam.orEmpty()) {
            if (seen1 and 3 != 3) throwMissingFieldException(seen1, 3, ParamKeyPairEntitySerializer.descriptor)
        }
    }
}
