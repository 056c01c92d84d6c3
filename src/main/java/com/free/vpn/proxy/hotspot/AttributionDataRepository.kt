package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

/** Install attribution: read from the device (loadLocal) or the account, kept for analytics. */
interface AttributionDataRepository {
    /** The attribution data stored on the device, or null when there is none. */
    suspend fun loadLocal(): String?

    suspend fun attribute(data: String, source: AttributionSource)

    /** Takes the attribution the account server returned with a signed-in account. */
    fun save(response: AccountResponse)
}
