package com.free.vpn.proxy.hotspot.ui.base

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** View model sending one-off events; each event reaches one collector once. */
abstract class EventsViewModel<E> : BaseViewModel() {
    private val events = Channel<E>(Channel.UNLIMITED)

    val event: Flow<E> = events.receiveAsFlow()

    fun emitEvent(event: E) {
        events.trySend(event)
    }
}
