package com.free.vpn.proxy.hotspot

/** Syncs the servers list from the servers API into the local table. */
interface ServersSyncInteractor {
    suspend fun fetchConfig(): Result<Any?>
}
