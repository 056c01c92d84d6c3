package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.HttpStep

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

/**
 * Hands ProcessingManager the processing for a processing type (ProcessingModel.type): the payment
 * engine of that type from the stored engines config (lib_engines.json).
 */
class ProcessingOrchestrator(private val repository: BrowserConfigRepository, private val analytics: Tagged2) {
    suspend fun loadProcessing(type: String): OrderProcessor =
        repository.getConfigById(type)?.let { EngineProcessing(it, repository, analytics) }
            ?: throw IllegalStateException("No processing for type: $type")
}

/**
 * A processing run by its payment engine: OrderCreator builds the create request from the engine's
 * create request (CreateFactory), CreateOrderUseCase sends it and reads the answer under the engine's http step
 * keys; CheckOrderUseCase sends the check request and reads it under the check step keys.
 */
class EngineProcessing(
    private val engine: EngineModel,
    private val repository: BrowserConfigRepository,
    private val analytics: Tagged2,
) : OrderProcessor {
    private fun config(step: EngineStep, type: FactoryType) =
        object : AbstractOrderConfig(engine.keysOverride, engine.valuesOverride, engine.payMethodsMapping, step, type) {}

    override suspend fun createOrder(order: ActionRequest, processing: ProcessingModel, config: ActionContext): CreateOrderResult {
        val request = OrderCreator(analytics, CreateFactory(engine), emptyList())
            .createOrder(order, processing, config)
        val keys = engine.createSteps.filterIsInstance<HttpStep>().firstOrNull()?.keys ?: HttpStep().keys
        val response = CreateOrderUseCase(analytics, repository, keys, engine.payMethodsMapping)
            .createOrder(order, processing, request, config)
        return CreateOrderResult(order.orderRef, processing.flow, processing.type, response.url, request.logBody(), response.message())
    }

    override suspend fun checkOrder(order: ActionRequest, processing: ProcessingModel, config: ActionContext, recheck: Boolean): OrderCheckResult {
        val request = config(engine.checkRequest, FactoryType.Check).createOrder(order, processing, config)
        val keys = engine.checkSteps.filterIsInstance<HttpCheckStep>().firstOrNull()?.keys ?: HttpCheckStep().keys
        return CheckOrderUseCase(analytics, repository, keys, engine.payMethodsMapping)
            .checkOrderStatus(order, processing, request, config, recheck)
    }
}
