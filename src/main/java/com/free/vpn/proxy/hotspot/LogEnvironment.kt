package com.free.vpn.proxy.hotspot

/** The environment a session event is logged for, with its number in the event's encoding. */
enum class LogEnvironment(val number: Int) {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_DEV(1),
    LOG_ENVIRONMENT_AUTOPUSH(2),
    LOG_ENVIRONMENT_PROD(3),
}
