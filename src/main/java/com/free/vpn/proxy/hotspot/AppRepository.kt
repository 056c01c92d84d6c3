/*
 * Repository holding the remote, local, asset, settings and security sources, which runs server
 * fetching through ServersFetchContinuation on its own IO scope, once at construction and again on
 * each fetchConfig call.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppRepository(
    val remoteRepository: ServersRemoteSource,
    val localRepository: MarkerInterface4,
    val assetLoader: AssetJsonReader,
    val settings: AppSettings,
    val cypher: SecurityProvider
) : ServersSyncInteractor {

    val scope: CoroutineScope = CoroutineScope(
        context = Dispatchers.IO + Job()
    )

    init {
        // Starts a mode-0 fetch in the background as soon as the repository is built.
        scope.launch { ServersFetchContinuation(this@AppRepository, 0).invokeSuspend() }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchConfig(): Result<Any?> =
        withContext(Dispatchers.IO) { ServersFetchContinuation(this@AppRepository, 1).invokeSuspend() as Result<Any?> }
}
