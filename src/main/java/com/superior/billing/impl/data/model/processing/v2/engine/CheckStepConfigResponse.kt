package com.superior.billing.impl.data.model.processing.v2.engine

/** A step of an engine's order check. */
sealed interface CheckStepConfigResponse {
    /** An HTTP request whose response is read under [keys]. */
    data class HttpCheckStep(val keys: HttpStepResponseKeys = HttpStepResponseKeys()) : CheckStepConfigResponse {
        /** Used by the serializer; a clear bit 0 of [seen1] keeps the default keys. */
        constructor(seen1: Int, keys: HttpStepResponseKeys?) : this(if (seen1 and 1 != 0) keys!! else HttpStepResponseKeys())

        /** The keys under which the check response carries code, message, status and transaction. */
        data class HttpStepResponseKeys(
            val code: String? = "code",
            val message: String = "msg",
            val codeSuccess: ConditionResponse = ConditionResponse(),
            val status: String = "status",
            val transactionId: String = "trade_no",
            val statusSuccess: ConditionResponse = ConditionResponse(),
        ) {
            /** Used by the serializer; a clear bit in [seen1] (code 1 ... statusSuccess 32) keeps that default. */
            constructor(
                seen1: Int, codeSuccess: ConditionResponse?, statusSuccess: ConditionResponse?, code: String?,
                message: String?, status: String?, transactionId: String?,
            ) : this(
                if (seen1 and 1 != 0) code else DEFAULT.code,
                if (seen1 and 2 != 0) message!! else DEFAULT.message,
                if (seen1 and 4 != 0) codeSuccess!! else DEFAULT.codeSuccess,
                if (seen1 and 8 != 0) status!! else DEFAULT.status,
                if (seen1 and 16 != 0) transactionId!! else DEFAULT.transactionId,
                if (seen1 and 32 != 0) statusSuccess!! else DEFAULT.statusSuccess,
            )

            private companion object {
                val DEFAULT = HttpStepResponseKeys()
            }
        }
    }
}
