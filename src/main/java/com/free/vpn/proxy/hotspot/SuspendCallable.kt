package com.free.vpn.proxy.hotspot

/** An order status check of the payment engine, in CheckOrderUseCase.checkOrderStatus's shape. */
fun interface SuspendCallable {
    suspend fun call(
        callContext: ActionRequest,
        module: ProcessingModel,
        component: ClientInfo,
        self: ActionContext,
        request: Boolean,
    ): ProcessingResult
}

/** The check as a function (a reference to checkOrderStatus), that SuspendFunctionAdapter makes a SuspendCallable. */
typealias SuspendHandler = suspend (ActionRequest, ProcessingModel, ClientInfo, ActionContext, Boolean) -> ProcessingResult
