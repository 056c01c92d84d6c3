package com.free.vpn.proxy.hotspot.data.model.analytics

/** Outcome of an app server call in an InternalApiEvents event. */
enum class InternalApiResult {
    SUCCESS,
    ERROR,
}
