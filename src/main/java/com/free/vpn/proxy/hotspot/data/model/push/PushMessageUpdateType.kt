package com.free.vpn.proxy.hotspot.data.model.push

/** How a stored push message changed in a sync with the push config. */
enum class PushMessageUpdateType {
    /** Not stored before. */
    NEW,

    /** Stored, and the config's item differs from it. */
    UPDATED,

    /** Stored and unchanged. */
    CHECK,

    /** Stored, and no longer in the config. */
    DELETED,
}
