package com.free.vpn.proxy.hotspot.ui.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** View model holding one screen state, first made by initialState; the view observes viewState. */
abstract class StateViewModel<S>(initialState: () -> S) : BaseViewModel() {
    private val state = MutableStateFlow(initialState())

    val viewState: StateFlow<S> = state.asStateFlow()

    fun updateState(reducer: (S) -> S) {
        state.update(reducer)
    }
}
