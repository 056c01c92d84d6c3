package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block SettingsStore3 launches in the migration host's scope: runs its migrations. */
class MigrationLambda(
    private val host: MigrationHost,
    private val done: MutableList<Any>,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.migrate(done)
}
