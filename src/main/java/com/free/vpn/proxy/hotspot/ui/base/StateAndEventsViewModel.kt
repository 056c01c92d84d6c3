package com.free.vpn.proxy.hotspot.ui.base

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** State view model that also sends one-off events. */
abstract class StateAndEventsViewModel<S, E>(initialState: () -> S) : StateViewModel<S>(initialState) {
    private val events = Channel<E>(Channel.UNLIMITED)

    val event: Flow<E> = events.receiveAsFlow()

    fun emitEvent(event: E) {
        events.trySend(event)
    }
}

/** A source of a screen's first state, read when its view model is made (ReceiverFunction kind 14). */
fun interface StateAndEventsViewModelLazy {
    fun initialState(): Any?
}
