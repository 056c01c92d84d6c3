package com.free.vpn.proxy.hotspot

/** Whether an SDK collects data, with its number in the session event's encoding. */
enum class CollectionLevel(val number: Int) {
    COLLECTION_UNKNOWN(0),
    COLLECTION_SDK_NOT_INSTALLED(1),
    COLLECTION_ENABLED(2),
    COLLECTION_DISABLED(3),
    COLLECTION_DISABLED_REMOTE(4),
}
