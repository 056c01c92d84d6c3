package com.free.vpn.proxy.hotspot

import retrofit2.Response

suspend fun ConfigSyncer.pushNotificationsConfigRequest(
    baseUrl: String,
    applicationId: String,
    platform: String
): Response<*> {
    val url = normalizeBase(baseUrl) + "/rest/applicationConfigs/config"
    return configApi.pushNotificationsConfig(url, applicationId, platform)
}

/** The main app config (variant 0), the personal servers screen (1) or the subscription screen (2). */
suspend fun ConfigSyncer.appConfigRequest(baseUrl: String, platform: String, variant: Int): Response<*> {
    val url = normalizeBase(baseUrl) + "/rest/applicationConfigs/config"
    return when (variant) {
        0 -> configApi.mainAppConfig(url, "mainAppConfig", platform)
        1 -> configApi.personalServersScreenConfig(url, "personalServersScreenConfig", platform)
        else -> configApi.subscriptionScreenConfig(url, "subscriptionScreenConfig", platform)
    }
}

/**
 * The configs without a test variant, in ConfigLoadLambda's order: account domains (0), servers
 * cascade (1), app config domains (2), FAQ (3), metric domains (4), tutorial (any other).
 */
suspend fun ConfigSyncer.domainConfigRequest(baseUrl: String, variant: Int): Response<*> {
    val url = normalizeBase(baseUrl) + "/rest/applicationConfigs/config"
    return when (variant) {
        0 -> configApi.domainsConfig(url, "accountDomainsList")
        1 -> configApi.serversCascadeConfig(url, "serversCascadeConfig")
        2 -> configApi.domainsConfig(url, "appDomainList")
        3 -> configApi.faqConfig(url, "faqConfig")
        4 -> configApi.domainsConfig(url, "metricDomainsList")
        else -> configApi.tutorialConfig(url, "tutorialConfig")
    }
}

/** A stored domain without its trailing slashes, so that paths can be appended to it. */
fun normalizeBase(baseUrl: String): String = baseUrl.trimEnd('/')
