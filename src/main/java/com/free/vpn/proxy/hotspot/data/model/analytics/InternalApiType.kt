package com.free.vpn.proxy.hotspot.data.model.analytics

/** The app server call an InternalApiEvents event reports. */
enum class InternalApiType {
    GET_APP_CONFIG,
}
