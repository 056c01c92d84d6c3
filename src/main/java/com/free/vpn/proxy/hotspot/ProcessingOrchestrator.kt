package com.free.vpn.proxy.hotspot

/** A processing (payment provider kind): creates orders and checks their status. */
interface OrderProcessor {
    suspend fun createOrder(order: ActionRequest, processing: ProcessingModel, config: ActionContext): CreateOrderResult

    suspend fun checkOrder(order: ActionRequest, processing: ProcessingModel, config: ActionContext, recheck: Boolean): OrderCheckResult
}

/** What a processing answers to a status check. */
interface OrderCheckResult {
    fun status(): OrderStatus
    fun message(): String
    fun body(): String
    fun request(): String
}

/** Hands ProcessingManager the processing for a processing type (ProcessingModel.type). */
class ProcessingOrchestrator(private val processings: Map<String, OrderProcessor>) {
    suspend fun loadProcessing(type: String): OrderProcessor =
        processings[type] ?: throw IllegalStateException("No processing for type: $type")
}
