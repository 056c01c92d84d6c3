package com.free.vpn.proxy.hotspot

/** Brings the local servers list up to date with the app's servers (AppRepository). */
interface ServersSyncInteractor {
    /** Fetches the list and stores it; a failure leaves the stored list as it was. */
    suspend fun fetchConfig(): Result<Any?>
}
