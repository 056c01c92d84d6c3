package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope

/** Kind 0: runs [function] on the writer connection of the repository's settings database (VpnUiCoroutine kind 0). */
class RepositoryTransactionTask(
    private val repository: KeyValueRepository,
    private val function: suspend () -> Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VpnUiCoroutine(0, function).run(scope, repository)
    }
}
