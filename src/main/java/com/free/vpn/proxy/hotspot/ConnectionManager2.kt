package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The payment library's entry object, as the app's object graph hands it on (vpnLibrary). */
interface ConnectionManager2 {
    /** The library's order side; its users cast it to the part they need (ProcessingManager). */
    val repository: Any

    /** Set once the library's config has been loaded (LoadStateSuspendLambda.load). */
    val isLoaded: MutableStateFlow<Boolean>

    /** The library's current state; null until it has one. */
    val state: StateFlow<Any?>

    /** Calls callback once the library is loaded; cancelling the returned job drops the call. */
    fun updateCredentials(callback: (Unit) -> Unit): Job

    /** Hands the library where to load its configs from (ConfigSyncer, with the account domains). */
    fun fetch(info: LibInfo)
}
