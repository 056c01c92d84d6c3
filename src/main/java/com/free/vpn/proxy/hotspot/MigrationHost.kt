package com.free.vpn.proxy.hotspot

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Runs the settings migrations in its own background scope (SettingsStore3 starts them and does
 * not wait). Each migration that ran is added to the list it is given.
 */
class MigrationHost(val context: Context) {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** The app's settings need no migration yet: none is listed. */
    val migrations: List<suspend (Context) -> Unit> = emptyList()

    suspend fun migrate(done: MutableList<Any>) {
        for (migration in migrations) {
            migration(context)
            done.add(migration)
        }
    }
}
