/*
 * Publishes app events through a shared flow, launching each emit in scope, which defaults to
 * MainScope. An event emitted with no subscriber is lost, because the flow has no replay.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class EventBus {
    val events = MutableSharedFlow<AppEvent>()
    val publicEvents: SharedFlow<AppEvent> = events
    var scope: CoroutineScope = MainScope()
    fun publish(event: AppEvent) {
        scope.launch { events.emit(event) }
    }
}
