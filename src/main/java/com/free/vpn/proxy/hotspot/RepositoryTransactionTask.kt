package com.free.vpn.proxy.hotspot

import androidx.room.useWriterConnection
import kotlinx.coroutines.CoroutineScope

/** Kind 0: runs [function] on the writer connection of the repository's settings database. */
class RepositoryTransactionTask(
    private val repository: KeyValueRepository,
    private val function: suspend () -> Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.db.useWriterConnection { function() }
    }
}
