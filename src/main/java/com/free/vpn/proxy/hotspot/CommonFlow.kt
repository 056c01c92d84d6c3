/*
 * Serializable CheckStepConfig with four strings defaulting to "code", "msg", "status" and
 * "trade_no", plus two ConditionResponse fields with default instances.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable

@Serializable
data class CommonFlow(
    val code: String = "code",
    val message: String = "msg",
    val codeSuccess: ConditionResponse = ConditionResponse(),
    val status: String = "status",
    val statusSuccess: ConditionResponse = ConditionResponse(),
    val transactionId: String = "trade_no",
) : CheckStepConfig {

    companion object
}
