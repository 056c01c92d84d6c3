package com.free.vpn.proxy.hotspot

/** Which order request of an engine is built: Create (the create URL) or Check (the check URL). */
enum class FactoryType {
    Create,
    Check,
}
