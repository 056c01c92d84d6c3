/*
 * Two shapes of response-key settings: field names plus success conditions, with only the second
 * serializable and defaulted.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable

data class HttpStepResponseKeys(
    val code: String?,
    val message: String,
    val codeSuccess: ConditionModel,
    val paymentUrl: List<String>
)

/**
 * Every field has a default, so decoding fills any absent entry with it.
 */
@Serializable
data class HttpStepResponseKeys2(
    val code: String? = "code",
    val message: String = "msg",
    val codeSuccess: ConditionResponse = ConditionResponse(),
    val status: String = "status",
    val transactionId: String = "trade_no",
    val statusSuccess: ConditionResponse = ConditionResponse(),
)
