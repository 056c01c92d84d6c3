package com.free.vpn.proxy.hotspot

/**
 * An order's checked result: its [status], the order ([product]), the processing that checked it
 * ([details], null when no processing was asked) and the processing's message.
 */
data class MainVmState(
    val status: OrderStatus,
    val product: ActionRequest,
    val details: ProcessingModel?,
    val message: String?,
)
