package com.free.vpn.proxy.hotspot

suspend fun ShareDialogSubscription.registerAndAcknowledge(
    controller: ActionRequest,
    sender: ProcessingModel,
    onComplete: ActionContext
): ApiSuccess<Unit> {
    // Success is returned once registration returns. Its exceptions propagate, and sender and
    // onComplete are not read.
    registerSubscription(controller)
    return ApiSuccess(Unit)
}
