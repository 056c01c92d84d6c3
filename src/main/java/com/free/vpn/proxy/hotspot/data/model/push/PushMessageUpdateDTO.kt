package com.free.vpn.proxy.hotspot.data.model.push

/** One change of a push config sync: the message's stored key, its entity (none once deleted) and the kind of change. */
data class PushMessageUpdateDTO(
    val id: String,
    val entity: PushMessageEntity?,
    val updateType: PushMessageUpdateType,
)
