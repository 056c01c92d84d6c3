package com.free.vpn.proxy.hotspot

/**
 * A source whose body is read by suspending: ReceiverCallbackAdapter mode 5 reads it through a
 * Marker, FlowContinuation keeps readBody's state.
 */
interface BodySource {
    suspend fun read(): Any?

    suspend fun readBody(): Any?
}
