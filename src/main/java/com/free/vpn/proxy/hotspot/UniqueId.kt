package com.free.vpn.proxy.hotspot

import java.util.UUID

/** A UUID from its two halves, as java.util.UUID; NIL is the all-zero one. */
object UniqueId {
    val NIL: UUID = UUID(0L, 0L)

    operator fun invoke(mostSignificantBits: Long, leastSignificantBits: Long): UUID =
        UUID(mostSignificantBits, leastSignificantBits)
}
