package com.superior.billing.impl.data.model.processing.v2.engine

/** A condition on a response value: its [type] ("one_of" and the like) and the [value] it checks. */
data class ConditionResponse(val type: String = "one_of", val value: String = "1") {
    /** Used by the serializer; a clear bit in [seen1] keeps that element's default. */
    constructor(seen1: Int, type: String?, value: String?) : this(
        if (seen1 and 1 != 0) type!! else DEFAULT.type,
        if (seen1 and 2 != 0) value!! else DEFAULT.value,
    )

    /** Whether a response value meets the condition: "one_of" [value]'s comma-separated values. */
    fun matches(actual: String?): Boolean = actual != null && actual in value.split(",")

    private companion object {
        val DEFAULT = ConditionResponse()
    }
}
