package com.free.vpn.proxy.hotspot.data.model.analytics

/** Which config document an app server call asked for, in an InternalApiEvents event. */
enum class InternalApiEndpointType {
    MainAppConfig,
    UpdateConfig,
    PushConfig,
    TutorialConfig,
    SubscriptionScreenConfig,
    ServersCascadeConfig,
    PersonalServersScreenConfig,
    FaqConfig,
    AppDomainList,
    MetricDomainsList,
    AccountDomainsList,
}
