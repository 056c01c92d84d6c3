package com.free.vpn.proxy.hotspot

/** A step of order creation (OrderCreator): turns the order request built so far into the next one (UrlResolver: the payment URL). */
interface RequestResolver {
    suspend fun resolve(request: ActionRequest, model: ProcessingModel, order: ClientInfo, context: ActionContext): ClientInfo
}
