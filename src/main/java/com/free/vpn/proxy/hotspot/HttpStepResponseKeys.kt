package com.free.vpn.proxy.hotspot

data class HttpStepResponseKeys(
    val code: String?,
    val message: String,
    val codeSuccess: ConditionModel,
    val paymentUrl: List<String>
)
