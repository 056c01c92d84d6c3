package com.free.vpn.proxy.hotspot.data.model.billing

/** The stats server's row for a paid order (RemoteRepository.checkPaymentFromClickhouse). */
data class StatsCheckOrderResponse(
    val orderRef: String?,
    val period: String?,
    val email: String?,
    val amount: Double?,
)
