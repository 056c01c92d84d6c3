package com.free.vpn.proxy.hotspot.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * How screens collect view-model flows: while the view is at least started. With a focus only the
 * selected part of the state is handed on, and only when it changes.
 */
internal fun <S, T> LifecycleOwner.collectFocused(flow: Flow<S>, focus: (S) -> T, action: (T) -> Unit) {
    collectStarted(flow.map(focus).distinctUntilChanged(), action)
}

internal fun <T> LifecycleOwner.collectStarted(flow: Flow<T>, action: (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}
