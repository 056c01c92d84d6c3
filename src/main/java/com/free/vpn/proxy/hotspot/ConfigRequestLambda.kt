package com.free.vpn.proxy.hotspot

suspend fun ConfigSyncer.pushNotificationsConfigRequest(
    baseUrl: String,
    applicationId: String,
    platform: String
): Any? {
    val url = normalizeBase(baseUrl).concatStrings(
        "/rest/applicationConfigs/config"
    )
    return request.pushNotificationsConfig(url, applicationId, platform)
}

suspend fun <T> FlowContext.loadConfigValue(
    key: ConfigKey<T>,
    fallback: T
): T {
    // A missing key, which fails at !!, a parse failure or a null result all return fallback.
    return runCatching {
        store.getString(key.key)!!.deserialize<T>(key.type)
    }.getOrNull() ?: fallback
}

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
