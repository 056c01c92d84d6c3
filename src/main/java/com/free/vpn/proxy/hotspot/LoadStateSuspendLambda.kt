/*
 * Suspends through two steps for a view model: it loads configuration through the root-scope
 * ConfigClient before flagging the view model loaded, and it waits for a credentials callback
 * before passing the repository's flow on to a collector.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class LoadStateSuspendLambda(private val viewModel: ConnectionManager2) {

    suspend fun load(fetchRequest: FetchRequest) {
        // The client comes from the global container's root scope, and the cast throws if the
        // registry is not a ScopeTable.
        val originalConfigClient = ((DiGlobal.container().registry as ScopeTable).rootScope.get(ConfigClient::class, null) as ConfigClient)
        withContext(Dispatchers.IO) {
            originalConfigClient.doAction(fetchRequest)
        }
        ((DiGlobal.container().registry as ScopeTable).rootScope.get(ConfigClient::class, null) as ConfigClient).awaitReady()
        viewModel.isLoaded.value = true
    }

    suspend fun collect(meshPayload: FlowCollector<Any?>) {
        // Waits for the callback; the registration is released if the wait is cancelled
        suspendCancellableCoroutine<Unit> { continuation ->
            val registration = viewModel.updateCredentials(continuation::resume)
            continuation.invokeOnCancellation { registration.cancel() }
        }
        val updateFlow = (viewModel.repository as ProcessingManager).scope
        // emitAll returns only when the flow completes, so collect stays suspended for as long as
        // the repository flow keeps emitting.
        meshPayload.emitAll(updateFlow)
    }
}
